/*
 * Holds a battery reading along with two labels that are built lazily. Equality, hashing and
 * toString cover the seven constructor values and ignore both labels.
 */
package com.pelvivik.readpdf.data.entity

import app.battery.BatteryLabelFunction

class BatteryModel(
    val power: Double,
    @JvmField val temp: Double,
    @JvmField val voltage: Double,
    @JvmField val type: String,
    @JvmField val statusInt: Int,
    @JvmField val capacity: Double,
    @JvmField val healthInt: Int
){
    /**
     * BatteryLabelFunction with index 0 computes this label on first access, and the result is
     * cached after that. The default lazy is synchronized, so concurrent first reads compute it
     * only once.
     */
    @JvmField val lazyOne: Lazy<String> = lazy(BatteryLabelFunction(this, 0) as () -> String)

    /**
     * Works like lazyOne but uses index 1.
     */
    @JvmField val lazyTwo: Lazy<String> = lazy(BatteryLabelFunction(this, 1) as () -> String)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryModel) return false

        // compareTo rather than == makes NaN equal NaN and makes 0.0 differ from -0.0, which
        // matches Double.hashCode below.
        if (power.compareTo(other.power) != 0) return false
        if (temp.compareTo(other.temp) != 0) return false
        if (voltage.compareTo(other.voltage) != 0) return false
        if (type != other.type) return false
        if (statusInt != other.statusInt) return false
        if (capacity.compareTo(other.capacity) != 0) return false
        if (healthInt != other.healthInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = power.hashCode()
        result = 31 * result + temp.hashCode()
        result = 31 * result + voltage.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + statusInt
        result = 31 * result + capacity.hashCode()
        result = 31 * result + healthInt
        return result
    }

    override fun toString(): String {
        return "BatteryModel(power=$power, temp=$temp, voltage=$voltage, type=$type, statusInt=$statusInt, capacity=$capacity, healthInt=$healthInt)"
    }
}
