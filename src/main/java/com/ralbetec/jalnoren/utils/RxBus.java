/*
 * Process-wide event bus keyed by tag. Each subscription made through autoUnRegister gets its own
 * serialized PublishSubject. That subject is added to the tag's list when subscribed and removed
 * when unsubscribed, and post fans a value out to every subject in the list.
 */
package com.ralbetec.jalnoren.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 事件总线：按 tag 投递事件；订阅时登记，取消订阅时自动注销。
 */
public class RxBus {
    private static final RxBus instance = new RxBus();

    private final Map<String, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    public static RxBus get() {
        return instance;
    }

    /**
     * 向 tag 下当前的所有订阅者投递，没有订阅者时丢弃
     */
    public void post(String tag, Object value) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (Subject<Object, Object> subject : list) {
            subject.onNext(value);
        }
    }

    /**
     * @return tag 下投递的、类型为 type 的事件；取消订阅后自动从总线注销
     */
    public <T> Observable<T> autoUnRegister(final String tag, Class<T> type) {
        final Subject<Object, Object> subject = PublishSubject.create().toSerialized();
        final List<Subject<Object, Object>> list =
                subjects.computeIfAbsent(tag, key -> new CopyOnWriteArrayList<>());
        return subject.ofType(type)
                .doOnSubscribe(() -> list.add(subject))
                .doOnUnsubscribe(() -> list.remove(subject));
    }
}
