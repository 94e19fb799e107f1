/*
 * A plain mutable record of one saved preset, filled field by field from a tbl_preset row. Some
 * fields differ from their columns: name comes from nama and deviceId from device_id.
 */
package data;

/**
 * A saved equalizer preset, one row of tbl_preset.
 */
public class PresetItem {
    /**
     * Order in which the preset was saved.
     */
    public int pos;
    public String name;
    /**
     * 1 when the effect was on.
     */
    public int bbSwitch;
    public int virSwitch;
    public int loudSwitch;
    /**
     * Bass boost and virtualizer strengths, 0..1000.
     */
    public int bbSlider;
    public int virSlider;
    /**
     * Loudness gain in millibels.
     */
    public float loudSlider;
    /**
     * Band sliders, 0..100 around 50.
     */
    public int slider0;
    public int slider1;
    public int slider2;
    public int slider3;
    public int slider4;
    /**
     * The device key in text form, as stored in device_id.
     */
    public String deviceId;
}
