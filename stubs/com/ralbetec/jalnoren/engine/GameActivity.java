// Stand-in for the game engine's host activity: shows the engine view and tells the program that
// the game's home page is ready (EngineManager.initHomePage()).
package com.ralbetec.jalnoren.engine;

import android.app.Activity;
import android.os.Bundle;

import com.ralbetec.jalnoren.baseservice.impl.EngineManager;

public class GameActivity extends Activity {

    private GameEngineView engineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engineView = new GameEngineView(this);
        setContentView(engineView);
        EngineManager.initHomePage();
    }

    @Override
    protected void onDestroy() {
        engineView.release();
        super.onDestroy();
    }
}
