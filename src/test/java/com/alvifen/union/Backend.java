package com.alvifen.union;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.LoginModel;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub backend for tests: started once, in-process, with the app's settings pointed at it
 * (they are read when UrlControl and OssService load, so tests call {@link #server()} first).
 */
public final class Backend {

    private static StubServer server;
    private static OkHttpClient answering;
    private static Application application;
    private static final ExecutorService UPLOADS = new AfterTheCaller();
    /** Numbers of new members: 86 157 00 and six digits, a prefix no test writes out. */
    private static final AtomicInteger NEXT_MEMBER = new AtomicInteger(100000);

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("union.base_url", server.baseUrl());
            System.setProperty("union.oss_endpoint", server.baseUrl());
        }
        freshLibraryState();
        answerBeforeGoingOn();
        return server;
    }

    /**
     * Libraries keep state in statics, which outlive a test in the same JVM (Robolectric resets only the framework's);
     * they are set as in a new process. ButterKnife takes no click until the main looper has run its re-enable post,
     * which a test that ended without idling never ran. PictureSelector ignores a pick within 800 ms of the last one on
     * the clock, and Robolectric starts each test's clock at the same time again. EventBus's default bus still holds the
     * screens of earlier tests, which never got to onDestroy to unregister, and would deliver this test's events to them
     * (a new bus once per test, as tests call this again once their own screens have registered). Glide's singleton
     * still serves the first test's application and runs earlier tests' loads on its threads; tearDown waits for
     * those and the next use builds Glide for this test's application.
     */
    private static void freshLibraryState() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            setStatic(EventBus.class, "defaultInstance", null);
            Glide.tearDown();
        }
        setStatic(InternalRequestOperation.class, "executorServiceDefault", UPLOADS);
    }

    /**
     * The OSS SDK's requests: each begins on a thread of its own once the main looper runs again. The SDK began them
     * at once, and the app sets an upload's progress callback only after asking for the upload (OssService.beginupload,
     * then setProgressCallback); on a busy machine a few bytes reached the stub server before that, and the 100% that
     * records the upload never reached the screen. Over a network an upload never ends before the caller's next line.
     */
    private static final class AfterTheCaller extends AbstractExecutorService {

        private final ExecutorService threads = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "oss-request");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(() -> threads.execute(task));
        }

        @Override
        public void shutdown() {
            threads.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return threads.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return threads.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return threads.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return threads.awaitTermination(timeout, unit);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's requests (OkGo over okhttp) run on the thread that sends them, as over a fast network: each answer is
     * queued on the main looper before the app goes on, and its callback still runs later from there. On okhttp's own
     * threads, whether an answer came before or after the app's next posts was down to thread timing, and screens
     * whose callbacks read state that later steps change (a list's page number, a detail refetched on resume while
     * an action's answer comes in) ended differently from run to run. The app builds a new client in each test's
     * APP.onCreate and again in APP.initStart, so this is checked again while waiting.
     */
    private static synchronized void answerBeforeGoingOn() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (client != answering) {
            answering = client.newBuilder().dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService())).build();
            OkGo.getInstance().setOkHttpClient(answering);
        }
    }

    /** Idles the main looper, where OkGo delivers its answers, until the condition holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        answerBeforeGoingOn();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            answerBeforeGoingOn();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts through the app's HttpUtils (its map overload for a HashMap, as the app's screens send maps) and waits for the answer's body. */
    public static String post(String url, Object body) {
        String[] answer = new String[1];
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        };
        if (body instanceof HashMap) {
            HttpUtils.getINSTANCE().commonPostRequest(RuntimeEnvironment.getApplication(), url, (HashMap) body, callback);
        } else {
            HttpUtils.getINSTANCE().commonPostRequest(RuntimeEnvironment.getApplication(), url, body, callback);
        }
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Logs in with a password (oplogin), and LoginModel keeps the LoginBean as the app's login does. */
    public static void logIn(String phone, String password) {
        use(answer(post(UrlControl.LOGIN, new LoginDto(phone, password))));
    }

    /**
     * Registers the number (area code and digits) with the SMS code the server sent, invited by the code ("" for none);
     * a password of "" makes a member without one. Answers the server's LoginBean, which is not kept.
     */
    public static LoginBean register(String phone, String password, String invitationCode) {
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        return answer(post(UrlControl.REGISTER, new RegisterDto(phone, password, server().lastCode(phone), invitationCode)));
    }

    /** Registers a new member (password "pass123"), invited by the code ("" for none); a number of 86 157 00 and six digits. */
    public static LoginBean newMember(String invitationCode) {
        return register("8615700" + NEXT_MEMBER.incrementAndGet(), "pass123", invitationCode);
    }

    /** Registers a new member and is logged in as it; answers its phone (86…). */
    public static String logInAsNew() {
        return "86" + use(newMember("")).getCellphone();
    }

    /** Keeps the member as the logged-in one, as LoginModel keeps a login. */
    public static LoginBean use(LoginBean member) {
        new LoginModel().saveLoginBean(RuntimeEnvironment.getApplication(), member);
        return member;
    }

    private static LoginBean answer(String json) {
        BaseResponse<LoginBean> answer = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        if (answer.getCode() != 200) {
            throw new AssertionError(json);
        }
        return answer.getData();
    }

    public static HashMap<String, String> map(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            map.put(pairs[k], pairs[k + 1]);
        }
        return map;
    }

    /** Adds a Shenzhen Nanshan address to the logged-in member's book, as the address form sends it. */
    public static void addAddress(String name, String mobile, String detail, String tags, String isDefault) {
        post(UrlControl.YXADDRESSADD, map("name", name, "mobile_number", mobile, "province_id", "440000", "city_id", "440300",
                "region_id", "440305", "tower_id", "0", "province_name", "广东省", "city_name", "深圳市", "region_name", "南山区",
                "tower_name", "", "address", detail, "tags", tags, "is_default", isDefault));
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife takes one click a frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out so that its rows are bound, and answers it. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The rows' texts of one view id (or of the row itself when it is that TextView), joined with "|". */
    public static String rows(RecyclerView list, int id) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            out.append(k == 0 ? "" : "|").append(row.getId() == id ? ((TextView) row).getText() : text(row, id));
        }
        return out.toString();
    }

    /** The next activity this one started, taken off its list. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
