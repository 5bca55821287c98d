package com.alvifen.union.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvifen.union.R;

/**
 * Shows the full text of one message, which the message list cuts short. The text is kept in the
 * fragment arguments so that it is still there when the fragment is recreated.
 */
public class NewsDetailsDialog extends DialogFragment {

    public static NewsDetailsDialog newInstance(String content) {
        NewsDetailsDialog dialog = new NewsDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_news_details, container, false);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(getArguments().getString("content"));
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
