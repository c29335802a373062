package unnamed;

import com.fendato.superengine.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The user's notices as the server keeps them: how many are unread, and marking one read.
 */
public class MessageStatus {
    public static final MessageStatus instance = new MessageStatus();

    /**
     * Asks for the unread count and hands it to callback (on the main thread, as the request
     * answers there). Nothing is called back when the request fails.
     */
    public void get(BaseViewModel<?> vm, Function1<Integer, Unit> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/noReadNum", params, vm, Integer.class, new EmptyObserver<Integer>() {
            @Override
            public void onNext(Integer noReadNum) {
                callback.invoke(noReadNum);
            }
        });
    }

    /** Marks the notice read on the server. */
    public void read(BaseViewModel<?> vm, int noticeId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("notice_id", String.valueOf(noticeId));
        ApiRequest.post("/system/readNotice", params, vm, BaseEntity.class, new EmptyObserver<BaseEntity>());
    }
}
