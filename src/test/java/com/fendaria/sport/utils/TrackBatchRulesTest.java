package com.fendaria.sport.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Outdoor run upload: the recorded track goes up in batches of at most 8000 points, in order. */
public class TrackBatchRulesTest {

    @Test
    public void trackSplitIntoUploadBatches() {
        List<Integer> points = new ArrayList<>();
        for (int i = 0; i < 20001; i++) {
            points.add(i);
        }
        List<List<Integer>> parts = ListUtils.splitList(points, 8000);
        assertEquals(Arrays.asList(8000, 8000, 4001), Arrays.asList(parts.get(0).size(), parts.get(1).size(), parts.get(2).size()));
        assertEquals(Integer.valueOf(16000), parts.get(2).get(0));
        assertEquals(0, ListUtils.splitList(new ArrayList<Integer>(), 8000).size());
    }
}
