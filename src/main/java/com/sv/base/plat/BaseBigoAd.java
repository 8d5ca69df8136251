package com.sv.base.plat;

/**
 * A Bigo ad that must be told whether it won or lost the selection.
 */
public interface BaseBigoAd {
    void notifyWin();

    void notifyLoss();
}
