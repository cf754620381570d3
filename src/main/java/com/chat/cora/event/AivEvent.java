/*
 * Bundles a DataMatchHost, an Extend and a DataHostDetail as public, Serializable fields.
 */
package com.chat.cora.event;

import com.chat.cora.base.bean.Extend;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;

import java.io.Serializable;

public class AivEvent implements Serializable {

    public DataMatchHost dataMatchHost;
    public Extend extend;
    public DataHostDetail dataHostDetail;
}
