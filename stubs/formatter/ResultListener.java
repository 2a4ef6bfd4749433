// Stand-in for Material's Slider LabelFormatter under its renamed name.
package formatter;

import com.google.android.material.slider.LabelFormatter;

public interface ResultListener extends LabelFormatter {
    String formatValue(float value);

    @Override
    default String getFormattedValue(float value) {
        return formatValue(value);
    }
}
