package com.evvono.nd.xyfirecontrolapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizLogin.cmd.Login_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.requestBean.LoginBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApi;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/** The network layer as the presenters use it: envelope to payload or ApiException, token header. */
@RunWith(RobolectricTestRunner.class)
public class HttpRxObservableTest {
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private final LifecycleProvider<ActivityEvent> provider = new LifecycleProvider<ActivityEvent>() {
        @Override
        public Observable<ActivityEvent> lifecycle() {
            return lifecycle;
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
            return RxLifecycle.bindUntilEvent(lifecycle, event);
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLifecycle() {
            return bindUntilEvent(ActivityEvent.DESTROY);
        }
    };
    private NDApi api;
    private Object success;
    private ApiException error;

    @Before
    public void setUp() {
        TestServer.start();
        api = NDApiUitls.getApi(RuntimeEnvironment.getApplication());
    }

    private void call(Observable<HttpResponse> request) throws InterruptedException {
        success = null;
        error = null;
        HttpRxObservable.getObservable(request, provider, ActivityEvent.DESTROY).subscribe(new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                error = e;
            }

            @Override
            protected void onSuccess(Object response) {
                success = response;
            }
        });
        TestServer.idleUntil(() -> success != null || error != null);
    }

    @Test
    public void loginAnswersTheUserAndTheTokenOpensTheOtherEndpoints() throws Exception {
        call(api.login(new Login_PostCmd(new LoginBean("owner", "123456")).getRequestBody()));
        LoginUserBean user = new Gson().fromJson(success.toString(), LoginUserBean.class);
        assertEquals("王业主", user.getName());

        call(api.getAllProjectList(false));
        assertEquals(401, error.getData());

        new PreferencesService().save(PreferencesService.TOKEN, user.getToken());
        call(api.getAllProjectList(false));
        assertEquals("[{\"key\":\"p-1\",\"value\":\"滨江大厦\"},{\"key\":\"p-2\",\"value\":\"滨江花园二期\"}]", success.toString());
    }

    @Test
    public void aFailedEnvelopeBecomesApiExceptionWithItsMessage() throws Exception {
        call(api.login(new Login_PostCmd(new LoginBean("owner", "wrong")).getRequestBody()));
        assertEquals("账号或密码错误", error.getMsg());
        assertNull(error.getData());
    }
}
