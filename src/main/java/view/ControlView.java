package view;

import android.content.Context;

import com.app.main.R;

import xyz.doikki.videocontroller.component.VodControlView;

/** DKPlayer's vod control bar with the speed and aspect buttons of the video-parse screen. */
public class ControlView extends VodControlView {
    public ControlView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_control_view;
    }
}
