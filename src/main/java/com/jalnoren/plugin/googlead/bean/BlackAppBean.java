/*
 * Value object pairing an app identifier with an update-time string, with equality and hashing
 * both based on those two fields.
 */
package com.jalnoren.plugin.googlead.bean;

import java.util.Objects;

public class BlackAppBean {

    public BlackAppBean(String ident, String updateTime) {
        this.ident = ident;
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of other types are unequal; because instanceof is used, a subclass
        // instance can still compare equal.
        if (obj instanceof BlackAppBean) {
            // Two beans are equal when their idents and their update times are equal.
            BlackAppBean bean = (BlackAppBean) obj;
            return Objects.equals(ident, bean.getIdent()) && Objects.equals(updateTime, bean.getUpdateTime());
        } else {
            return false;
        }
    }

    private String ident;
    private String updateTime;

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans share a hash; changing a
        // field through a setter while the bean sits in a hash-based collection leaves it filed
        // under its old hash.
        return Objects.hash(ident, updateTime);
    }
}
