/*
 * The four numbered complain calls share one shape, a boolean plus a distinct listener type each,
 * while presentComplain sends a target id, a type and content.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnComplain1Listener;
import com.welneria.yungan.model.listener.OnComplain2Listener;
import com.welneria.yungan.model.listener.OnComplain3Listener;
import com.welneria.yungan.model.listener.OnComplain4Listener;
import com.welneria.yungan.model.listener.OnPresentComplainListener;

public interface ComplainModel {
    void complain1(boolean type, OnComplain1Listener listener);
    void complain2(boolean type, OnComplain2Listener listener);
    void complain3(boolean type, OnComplain3Listener listener);
    void complain4(boolean type, OnComplain4Listener listener);
    /**
     * Here type is a String, not the boolean taken by the numbered calls.
     */
    void presentComplain(String targetId,String type,String content,OnPresentComplainListener listener);
}
