// Stand-in for the Aiolos and Umeng analytics SDKs: a Proxy over the module interface that records
// and logs every call it gets (method and arguments) and sends nothing anywhere.
package com.ralbetec.android.analysis.standin;

import android.util.Log;

import com.ralbetec.android.analysis.interfaces.IBBAiolosAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBUmengAnalysis;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalysisSdkStandIn implements InvocationHandler {
    private final String tag;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private AnalysisSdkStandIn(String tag) {
        this.tag = tag;
    }

    public static IBBAiolosAnalysis aiolos() {
        return create(IBBAiolosAnalysis.class, "bb_aiolos");
    }

    public static IBBUmengAnalysis umeng() {
        return create(IBBUmengAnalysis.class, "bb_umeng");
    }

    /**
     * @return the calls a stand-in got, in order, e.g. "startTrack[key, label]"
     */
    public static List<String> calls(Object standIn) {
        return ((AnalysisSdkStandIn) Proxy.getInvocationHandler(standIn)).calls;
    }

    private static <T> T create(Class<T> type, String tag) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new AnalysisSdkStandIn(tag)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return tag + " stand-in";
            }
        }
        String call = method.getName() + Arrays.deepToString(args == null ? new Object[0] : args);
        calls.add(call);
        Log.i(tag, call);
        Class<?> returnType = method.getReturnType();
        return returnType.isPrimitive() && returnType != void.class ? Array.get(Array.newInstance(returnType, 1), 0) : null;
    }
}
