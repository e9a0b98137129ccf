/*
 * Wheel callbacks: onChanging fires when a scroll session starts, and onChanged fires after it has
 * settled.
 */
package app.wheel;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;

public interface OnWheelChangedListener {

    public void onChanging(WheelViewS wheel);

    public void onChanged(WheelViewS wheel);
}
