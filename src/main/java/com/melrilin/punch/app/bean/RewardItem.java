/*
 * List entry for a multi-type adapter; getItemType returns coverMode, so that field picks each
 * row's view type.
 */
package com.melrilin.punch.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardItem implements MultiItemEntity {
    public int pos;
    public int drawableRes;
    public int cash;
    public int coverMode;

    @Override
    public int getItemType() {
        return coverMode;
    }
}
