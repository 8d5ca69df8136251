/*
 * Function0 that reads an integer code from the stored BatteryModel each time it is invoked and
 * returns a fixed English label for it. Because the code is read on every call and not at
 * construction, the label follows later changes to the model's status or health value.
 */
package app.battery;

import com.pelvivik.readpdf.data.entity.BatteryModel;

import kotlin.jvm.functions.Function0;

// Maps the battery model's code to a label: kind 0 gives the charging status, any other kind the health.
public final class BatteryLabelFunction implements Function0 {
    public final int kind;
    public final BatteryModel receiver;

    public BatteryLabelFunction(BatteryModel batteryModel, int i) {
        this.kind = i;
        this.receiver = batteryModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BatteryModel batteryModel = this.receiver;
                int i = batteryModel.statusInt;
                // The nested ternaries test codes 2 to 5 in turn. For example, statusInt 4 fails
                // the 2 and 3 tests and gives "Not Charging". Codes outside 2–5, such as 0, 1 or
                // 6, give "Unknown".
                return i != 2 ? i != 3 ? i != 4 ? i != 5 ? "Unknown" : "Full" : "Not Charging" : "Discharging" : "Charging";
            default:
                BatteryModel batteryModel2 = this.receiver;
                // Health codes 2 to 7 each have a label. Any other value, for example 1 or 8,
                // falls to "Unknown".
                switch (batteryModel2.healthInt) {
                    case 2:
                        return "Good";
                    case 3:
                        return "Overheat";
                    case 4:
                        return "Dead";
                    case 5:
                        return "Over Voltage";
                    case 6:
                        return "Unspecified Failure";
                    case 7:
                        return "Cold";
                    default:
                        return "Unknown";
                }
        }
    }
}
