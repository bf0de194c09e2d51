/*
 * Abstract relative layout that gives IEngineView no-op defaults for its lifecycle and memory
 * callbacks, so subclasses override only what they need. It also holds a portrait flag set from
 * outside through setScreenOrientation and read by subclasses through isPort.
 */
package com.ralbetec.jalnoren.baseservice.engine;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseEngineView extends RelativeLayout implements IEngineView{
    public BaseEngineView(Context context) {
        super(context);
    }

    public BaseEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEngineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public BaseEngineView(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }

    @Override
    public void onTrimMemory(int level) {
        //NOOP
    }



    @Override
    public void onLowMemory() {
        //NOOP
    }

    @Override
    public void onNewIntent(Intent intent) {
        //NOOP
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }

    @Override
    public void release() {
        //NOOP
    }




    /**
     * Defaults to false, which is landscape, until setScreenOrientation is called.
     */
    private boolean isPort ;
    protected boolean isPort(){
        return isPort;
    }
    public void setScreenOrientation(boolean port) {
        isPort = port;
    }


}
