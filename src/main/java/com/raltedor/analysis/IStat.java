/*
 * Interface a statistics service implements: setup with a Context, named events carrying JSON
 * parameters, and begin, complete and fail tracking of missions by id.
 */
package com.raltedor.analysis;

import android.content.Context;

/**
 * One statistics service.
 */
public interface IStat {
    void init(Context context);

    void onEvent(String activeName, String paramsJson);

    void onBegin(String missionId);

    void onCompleted(String missionId);

    void onFailed(String missionId, String cause);
}
