// Stand-in for the game engine's view: plain text with what the game has received.
package com.ralbetec.jalnoren.engine;

import android.content.Context;
import android.widget.TextView;

import com.ralbetec.jalnoren.baseservice.engine.BaseEngineView;
import com.ralbetec.jalnoren.baseservice.impl.EngineManager;

import java.util.List;

public class GameEngineView extends BaseEngineView {

    private final TextView text;

    private final GameEngine engine = (GameEngine) EngineManager.getEngine();

    public GameEngineView(Context context) {
        super(context);
        text = new TextView(context);
        addView(text);
        engine.attach(this);
    }

    void show(boolean playing, List<String> messages) {
        StringBuilder shown = new StringBuilder(playing ? "Game: playing" : "Game: home");
        for (String message : messages) {
            shown.append("\nreceived: ").append(message);
        }
        text.setText(shown);
    }

    @Override
    public void release() {
        engine.detach(this);
    }
}
