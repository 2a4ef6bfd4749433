// Stand-in for the corner label view of the app list rows.
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LabelView extends View {
    public String text = "";
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG), fg = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bg.setColor(Color.GRAY);
        fg.setColor(Color.WHITE);
        fg.setTextAlign(Paint.Align.CENTER);
        fg.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelColor(int color) {
        bg.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, bg);
        if (text != null) canvas.drawText(text, getWidth() / 2f, r - (fg.descent() + fg.ascent()) / 2, fg);
    }
}
