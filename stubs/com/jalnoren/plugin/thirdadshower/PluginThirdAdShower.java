// Stand-in for the third-party ad view plug-in ("ThirdAdShower"): the real one lays out each ad
// network's own views; this one shows the response's rendered view, or its title and description.
package com.jalnoren.plugin.thirdadshower;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.ad.BBADResponse;
import com.jalnoren.app.App;
import com.jalnoren.plugins.interfaces.IThirdAdShower;
import com.ralbetec.jalnoren.baseservice.module.BaseAppModule;

public class PluginThirdAdShower extends BaseAppModule<IThirdAdShower> implements IThirdAdShower {

    public static final String NAME = "ThirdAdShower";

    public PluginThirdAdShower(Context context) {
        super(context);
    }

    @Override
    protected IThirdAdShower getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return NAME;
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public View createBannerB3View(BBADResponse bbADResponse, BBADResponse mainBBADResponse) {
        return createView(bbADResponse, mainBBADResponse);
    }

    @Override
    public View createBannerView(BBADResponse mainBBADResponse, BBADResponse bbADResponse) {
        return createView(mainBBADResponse, bbADResponse);
    }

    @Override
    public View createSplashView(BBADResponse bbADResponse) {
        return createView(bbADResponse);
    }

    /**
     * 每个（非空）响应一块：它自己渲染的视图，或标题加描述
     */
    private static View createView(BBADResponse... responses) {
        Context context = App.get().getCurAct() != null ? App.get().getCurAct() : App.get();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (BBADResponse response : responses) {
            if (response == null) {
                continue;
            }
            FrameLayout rendAdView = response.getRendAdView();
            if (rendAdView != null) {
                if (rendAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) rendAdView.getParent()).removeView(rendAdView);
                }
                layout.addView(rendAdView);
                continue;
            }
            TextView title = new TextView(context);
            title.setText(response.getTitle());
            layout.addView(title);
            TextView describe = new TextView(context);
            describe.setText(response.getDescribe());
            layout.addView(describe);
        }
        return layout;
    }
}
