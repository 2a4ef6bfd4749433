// Stand-in for Material's Slider LabelFormatter under its renamed name.
package formatting;

import com.google.android.material.slider.LabelFormatter;

public interface ProgressTextFormatter extends LabelFormatter {
    String formatProgress(float value);

    @Override
    default String getFormattedValue(float value) {
        return formatProgress(value);
    }
}
