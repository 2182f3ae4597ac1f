package com.fendaria.sport.utils;

import com.fendaria.sport.model.entity.NewsRecord;
import com.fendaria.sport.model.response.ChannelBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the batches of a channel's list that were loaded, newest last, so the list can show
 * at once on the next start and page back through older batches offline. Each batch is one
 * record: channel, page (1 for the first saved batch, then 2, 3 …), the list as JSON and the
 * time it was saved. Stored in the preferences, one entry per channel.
 */
public class NewsRecordHelper {

    private static final String KEY_PREFIX = "NEWS_RECORD_";
    private static final Gson GSON = new Gson();

    /** Stored form of a record; its field names are those of NewsRecord. */
    private static class Record {
        String channelCode;
        int page;
        String json;
        long time;
    }

    private static List<Record> load(String channelCode) {
        String stored = PreUtils.getString(KEY_PREFIX + channelCode, "");
        if (stored == null || stored.length() == 0) {
            return new ArrayList<>();
        }
        List<Record> list = GSON.fromJson(stored, new TypeToken<List<Record>>() {
        }.getType());
        return list == null ? new ArrayList<Record>() : list;
    }

    private static NewsRecord toNewsRecord(Record r) {
        return r == null ? null : GSON.fromJson(GSON.toJson(r), NewsRecord.class);
    }

    /** Saves json as the next page of the channel, stamped with the current time. */
    public static void save(String channelCode, String json) {
        List<Record> list = load(channelCode);
        Record r = new Record();
        r.channelCode = channelCode;
        r.page = list.isEmpty() ? 1 : list.get(list.size() - 1).page + 1;
        r.json = json;
        r.time = System.currentTimeMillis();
        list.add(r);
        PreUtils.putString(KEY_PREFIX + channelCode, GSON.toJson(list));
    }

    /** The newest saved batch of the channel, or null when none was saved. */
    public static NewsRecord getLastNewsRecord(String channelCode) {
        List<Record> list = load(channelCode);
        return list.isEmpty() ? null : toNewsRecord(list.get(list.size() - 1));
    }

    /** The batch saved before the one with page, or null when page is the oldest (or unknown). */
    public static NewsRecord getPreNewsRecord(String channelCode, int page) {
        for (Record r : load(channelCode)) {
            if (r.page == page - 1) {
                return toNewsRecord(r);
            }
        }
        return null;
    }

    /** The list items of a saved batch; an empty list for empty or unreadable JSON. */
    public static List<ChannelBean.ItemBean> convertToTemplateList(String json) {
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }
        try {
            List<ChannelBean.ItemBean> list = GSON.fromJson(json, new TypeToken<List<ChannelBean.ItemBean>>() {
            }.getType());
            return list == null ? new ArrayList<ChannelBean.ItemBean>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
