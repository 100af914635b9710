// Stand-in for com.loper7.date_time_picker.dialog.CardDatePickerDialog (loper7 DateTimePicker, a Kotlin library not
// served here), written from the app's calls (util/DateChoiceUtils): an AlertDialog with one Android NumberPicker per
// display type the app sets (year, month, day, hour, minute), each followed by its label; the choose button hands the
// chosen time in milliseconds to the app's listener (fields not shown count as their start: day 1, hour 0, minute 0).
package com.loper7.date_time_picker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.loper7.date_time_picker.DateTimePicker;

import java.util.Calendar;

/**
 * In this stub the picker is a centred AlertDialog built from platform NumberPickers, unlike the
 * library's card dialog, which is a bottom sheet with its own wheel pickers.
 */
public class CardDatePickerDialog extends AlertDialog {
    private static final int CARD = 0;
    public static final Companion Companion = new Companion();

    private final NumberPicker[] pickers = new NumberPicker[5];

    private CardDatePickerDialog(final Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        Calendar now = Calendar.getInstance();
        int[] min = {1900, 1, 1, 0, 0};
        int[] max = {2100, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int type : builder.displayTypes) {
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setMinValue(min[type]);
            picker.setMaxValue(max[type]);
            picker.setValue(value[type]);
            pickers[type] = picker;
            row.addView(picker);
            if (builder.showLabel && builder.labels != null) {
                TextView label = new TextView(builder.context);
                label.setText(builder.labels[type]);
                row.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[DateTimePicker.DAY] != null) {
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(valueOf(DateTimePicker.YEAR, 1970), valueOf(DateTimePicker.MONTH, 1) - 1, 1);
                    pickers[DateTimePicker.DAY].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        if (pickers[DateTimePicker.YEAR] != null) {
            pickers[DateTimePicker.YEAR].setOnValueChangedListener(monthChange);
        }
        if (pickers[DateTimePicker.MONTH] != null) {
            pickers[DateTimePicker.MONTH].setOnValueChangedListener(monthChange);
        }
        setView(row);
        setButton(BUTTON_POSITIVE, builder.chooseText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.chooseListener != null) {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(valueOf(DateTimePicker.YEAR, 1970), valueOf(DateTimePicker.MONTH, 1) - 1,
                            valueOf(DateTimePicker.DAY, 1), valueOf(DateTimePicker.HOUR, 0), valueOf(DateTimePicker.MIN, 0));
                    builder.chooseListener.onChoose(chosen.getTimeInMillis());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, builder.cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onCancel();
                }
            }
        });
    }

    private int valueOf(int type, int absent) {
        return pickers[type] != null ? pickers[type].getValue() : absent;
    }

    public static final class Companion {
        private Companion() {
        }

        public int getCARD() {
            return CARD;
        }
    }

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private int[] displayTypes = {DateTimePicker.YEAR, DateTimePicker.MONTH, DateTimePicker.DAY, DateTimePicker.HOUR,
                DateTimePicker.MIN};
        private boolean showLabel = true;
        private String[] labels;
        private String chooseText;
        private OnChooseListener chooseListener;
        private String cancelText;
        private OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDisplayType(int... types) {
            displayTypes = types;
            return this;
        }

        /** Only the card look is used by the app; the dialog has one look. */
        public Builder setBackGroundModel(int model) {
            return this;
        }

        /** The "back to now" button is hidden by the app; this dialog has none. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        public Builder showDateLabel(boolean show) {
            showLabel = show;
            return this;
        }

        /** The dialog shows no summary line of the focused date. */
        public Builder showFocusDateInfo(boolean show) {
            return this;
        }

        public Builder setLabelText(String year, String month, String day, String hour, String min) {
            labels = new String[]{year, month, day, hour, min};
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            chooseText = text;
            chooseListener = listener;
            return this;
        }

        public Builder setOnCancel(String text, OnCancelListener listener) {
            cancelText = text;
            cancelListener = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
