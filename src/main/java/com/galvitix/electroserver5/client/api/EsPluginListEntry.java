/*
 * Holds one plugin-list record as five optional fields (extension name, plugin name, handle,
 * numeric id and parameter EsObject), each paired with a _set_ flag that records whether it was
 * assigned. toThrift copies only the flagged fields into a new ThriftPluginListEntry, turning the
 * parameters into their flattened Thrift form through ThriftUtil. fromThrift does the reverse: it
 * reads only the fields the struct reports as set and rebuilds the EsObject from an
 * EsFlattenedEsObject.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPluginListEntry;

import org.apache.thrift.TBase;

public class EsPluginListEntry implements EsEntity {

    /**
     * Each value field is followed by its flag; flags start false, are raised by the setter or by
     * fromThrift, and no code lowers them again.
     */
    private String extensionName_;
    private boolean extensionName_set_;
    private String pluginName_;
    private boolean pluginName_set_;
    private String pluginHandle_;
    private boolean pluginHandle_set_;
    private int pluginId_;
    private boolean pluginId_set_;
    private EsObject parameters_;
    private boolean parameters_set_;

    public EsPluginListEntry() {
    }

    /**
     * The argument must be a ThriftPluginListEntry, or the cast in fromThrift throws
     * ClassCastException.
     */
    public EsPluginListEntry(TBase t) {
        fromThrift(t);
    }

    @Override
	public ThriftPluginListEntry toThrift() {
        ThriftPluginListEntry t_ = new ThriftPluginListEntry();
        // Both the flag and a non-null value are needed, so setExtensionName(null) marks the field
        // but still leaves it out of the struct; the other object fields follow the same rule.
        if (extensionName_set_ && extensionName_ != null) {
            String extensionName_ = getExtensionName();
            t_.setExtensionName(extensionName_);
        }
        if (pluginName_set_ && pluginName_ != null) {
            String pluginName_ = getPluginName();
            t_.setPluginName(pluginName_);
        }
        if (pluginHandle_set_ && pluginHandle_ != null) {
            String pluginHandle_ = getPluginHandle();
            t_.setPluginHandle(pluginHandle_);
        }
        // An int has no null state, so the flag alone decides, and a pluginId explicitly set to 0
        // is still written.
        if (pluginId_set_) {
            int pluginId_ = getPluginId();
            t_.setPluginId(pluginId_);
        }
        if (parameters_set_ && parameters_ != null) {
            ThriftFlattenedEsObject parameters_ = ThriftUtil.flattenEsObject(getParameters()).toThrift();
            t_.setParameters(parameters_);
        }
        return t_;
    }

    @Override
	public ThriftPluginListEntry newThrift() {
        ThriftPluginListEntry t_ = new ThriftPluginListEntry();
        return t_;
    }

    @Override
	public void fromThrift(TBase t_) {
        // Only fields present and non-null in the struct are copied; the others keep whatever this
        // object already held, since nothing is cleared first.
        ThriftPluginListEntry t = (ThriftPluginListEntry) t_;
        if (t.isSetExtensionName()) {
            if (t.getExtensionName() != null) {
                extensionName_ = t.getExtensionName();
                extensionName_set_ = true;
            }
        }
        if (t.isSetPluginName()) {
            if (t.getPluginName() != null) {
                pluginName_ = t.getPluginName();
                pluginName_set_ = true;
            }
        }
        if (t.isSetPluginHandle()) {
            if (t.getPluginHandle() != null) {
                pluginHandle_ = t.getPluginHandle();
                pluginHandle_set_ = true;
            }
        }
        if (t.isSetPluginId()) {
            pluginId_ = t.getPluginId();
            pluginId_set_ = true;
        }
        if (t.isSetParameters()) {
            if (t.getParameters() != null) {
                parameters_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getParameters()));
                parameters_set_ = true;
            }
        }
    }

    public String getExtensionName() {
        return extensionName_;
    }

    public void setExtensionName(String v) {
        this.extensionName_ = v;
        extensionName_set_ = true;
    }

    public String getPluginName() {
        return pluginName_;
    }

    public void setPluginName(String v) {
        this.pluginName_ = v;
        pluginName_set_ = true;
    }

    public String getPluginHandle() {
        return pluginHandle_;
    }

    public void setPluginHandle(String v) {
        this.pluginHandle_ = v;
        pluginHandle_set_ = true;
    }

    public int getPluginId() {
        return pluginId_;
    }

    public void setPluginId(int v) {
        this.pluginId_ = v;
        pluginId_set_ = true;
    }

    public EsObject getParameters() {
        return parameters_;
    }

    public void setParameters(EsObject v) {
        this.parameters_ = v;
        parameters_set_ = true;
    }
}
