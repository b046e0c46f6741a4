/*
 * Parses small JSON strings through JsonUtils into each config bean and asserts that each key
 * lands in its field, including snake_case keys read into camelCase fields. It then checks the
 * entry counts of the built-in sequence strings and one RewardItem rule.
 */
package com.melrilin.punch.app.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrilin.punch.app.utils.JsonUtils;

import org.junit.Test;

import java.util.Arrays;

public class BeansTest {

    @Test
    public void beansParseFromTheirKeys() {
        // City names must come through as given, so the parser has to keep non-ASCII text intact.
        CityListConfig cities = JsonUtils.fromJson("{\"city_list\":[{\"city\":\"杭州\",\"device_model\":\"X1\"}]}", CityListConfig.class);
        assertEquals("杭州", cities.cityBeanList.get(0).city);
        assertEquals("X1", cities.cityBeanList.get(0).deviceModel);
        CtrConfig ctr = JsonUtils.fromJson("{\"open\":1,\"top_ctr\":20,\"bottom_ctr\":5,\"disable_cites\":[\"北京\"]}", CtrConfig.class);
        // One list assert covers several fields; boxed types must match, since Integer 1 never
        // equals Long 1.
        assertEquals(Arrays.asList(1, 20, 5, "北京"), Arrays.asList(ctr.open, ctr.topCtr, ctr.bottomCtr, ctr.disableCites.get(0)));
        FloatDialogConfig.FloatDialogItem dialog = JsonUtils.fromJson(
                "{\"enter_fl_dialog\":[{\"times\":3,\"open_rate\":50,\"ctr\":{\"a\":1}}]}", FloatDialogConfig.class).tabFLDialogBeans.get(0);
        // The ctr entry is read back with getAsInt rather than as a plain number field.
        assertEquals(Arrays.asList(3, 50, 1), Arrays.asList(dialog.times, dialog.openRate, dialog.ctr.get("a").getAsInt()));
        NewModeConfig mode = JsonUtils.fromJson("{\"enableNewMode\":true,\"coinThreshold\":100,\"hourInterval\":6}", NewModeConfig.class);
        assertEquals(Arrays.asList(true, 100, 6), Arrays.asList(mode.enableNewMode, mode.coinThreshold, mode.hourInterval));
        TaskConfig task = JsonUtils.fromJson("{\"open\":1,\"taskid\":\"t1\",\"coin\":30,\"cash\":\"0.3\",\"delay\":5,\"times\":4,"
                + "\"time_interval\":60,\"coin_count\":2,\"disable_cites\":[\"上海\"],\"top_coin\":90,\"image_path\":\"a.png\"}", TaskConfig.class);
        // The key times fills dailyTimes and taskid fills taskId; 5L is needed because delay
        // compares as a Long.
        assertEquals(Arrays.asList(1, "t1", 30, "0.3", 5L, 4, 60, 2, "上海", 90, "a.png"), Arrays.asList(task.open, task.taskId, task.coin,
                task.cash, task.delay, task.dailyTimes, task.timeInterval, task.coinCount, task.disableCites.get(0), task.topCoin, task.imagePath));
        TriggerConfig.TriggerRule rule = JsonUtils.fromJson("{\"triggers\":[{\"channel\":\"c\",\"closeVersion\":[\"1.0\"]}]}", TriggerConfig.class).triggers.get(0);
        assertEquals(Arrays.asList("c", "1.0"), Arrays.asList(rule.channel, rule.closeVersion.get(0)));
        VersionConfig version = JsonUtils.fromJson("{\"enable\":true,\"versionCode\":10001}", VersionConfig.class);
        assertTrue(version.enable);
        assertEquals(10001, version.versionCode);
        assertEquals("m1", JsonUtils.fromJson("{\"materialId\":\"m1\"}", AdMaterial.class).materialId);

        // Paired by index with sizes: the first sequence must parse to 40 entries, the second to
        // 20, and so on.
        String[] sequences = {SequenceConfig.market_default_spinner_sequence, SequenceConfig.mark_sequence, SequenceConfig.market_default_mark_sequence,
                SequenceConfig.market_default_scratch_sequence, SequenceConfig.spinner_sequence, SequenceConfig.scratch_sequence};
        int[] sizes = {40, 20, 20, 40, 30, 30};
        for (int i = 0; i < sequences.length; i++) {
            assertEquals(sizes[i], JsonUtils.fromJson(sequences[i], SequenceConfig.class).actInfos.size());
        }
        // The first spinner entry keeps its value as the raw text 1,0,-1, not split.
        assertEquals("1,0,-1", JsonUtils.fromJson(SequenceConfig.market_default_spinner_sequence, SequenceConfig.class).actInfos.get(0).value);

        RewardItem reward = new RewardItem();
        reward.coverMode = 2;
        // getItemType follows coverMode, so setting 2 gives item type 2.
        assertEquals(2, reward.getItemType());
    }
}
