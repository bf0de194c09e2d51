// Stand-in for the game engine (Unity/Cocos are not part of this build): registered by App as the
// "SDK_Engine" module, so EngineManager.getEngine() finds it; it keeps every message the program
// sends the game and shows them on the game's screen (GameActivity). On the start (intoGame) it
// loads its level for a moment, then takes the program's loading cover down.
package com.ralbetec.jalnoren.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnoren.managers.GoogleSplashGameLoadingManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;
import com.ralbetec.jalnoren.baseservice.module.IEngine;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameEngine extends BaseAppModule<IEngine> implements IEngine, EngineListener {

    public static final String NAME = "SDK_Engine";

    /** 进入关卡要加载的时长 */
    public static final long LEVEL_LOAD_MILLIS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<String> messages = new CopyOnWriteArrayList<>();

    private WeakReference<GameEngineView> view = new WeakReference<>(null);

    private boolean playing = false;

    public GameEngine(Context context) {
        super(context);
    }

    @Override
    protected IEngine getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "game engine stand-in";
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public void initSDK() {
        EngineManager.addListener(this);
    }

    @Override
    public void initHomePage() {
    }

    /**
     * 开始游戏：加载关卡，加载完撤下程序的加载遮罩
     */
    @Override
    public void intoGame() {
        handler.postDelayed(() -> {
            playing = true;
            GoogleSplashGameLoadingManager.hideLoading();
            refresh();
        }, LEVEL_LOAD_MILLIS);
    }

    @Override
    public void goBackToHomePage() {
    }

    /**
     * 游戏收到一条消息：记下，并在游戏画面上显示（主线程）
     */
    @Override
    public void gameCallback(String msg) {
        LogUtil.printBorder().d("GameEngine", "game receives: " + msg);
        messages.add(msg);
        handler.post(this::refresh);
    }

    private void refresh() {
        GameEngineView current = view.get();
        if (current != null) {
            current.show(playing, messages);
        }
    }

    /**
     * @return 游戏收到的全部消息，按到达顺序
     */
    public List<String> getMessages() {
        return messages;
    }

    void attach(GameEngineView engineView) {
        view = new WeakReference<>(engineView);
        engineView.show(playing, messages);
    }

    void detach(GameEngineView engineView) {
        if (view.get() == engineView) {
            view = new WeakReference<>(null);
        }
    }
}
