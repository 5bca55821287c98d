package com.alvifen.union.ui.information;

import android.view.View;

import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;

/**
 * Second-level news page: the paged news list of the sub-category whose id comes in the
 * "news_type_id" extra, opened from a category tile.
 */
public class InformationSecondLevelMainActivity extends BaseNewActivity implements View.OnClickListener {

    @Override
    @OnClick(R.id.title_left_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_information_second_level_main;
    }

    @Override
    protected void initView() {
        // Nothing to prepare: the screen is the title bar and the list added in setcontent.
    }

    @Override
    protected void setcontent() {
        // The list fragment is added once; after a recreation the fragment manager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            int news_type_id = getIntent().getIntExtra("news_type_id", 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, RecommendFragment.newInstance(news_type_id))
                    .commit();
        }
    }
}
