/*
 * Serializable bean for an account entry: account id, active flag, numeric id, member account type
 * and relation to the main account. Each accessor reads or writes its field directly, with no
 * validation.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class LaureateAccount implements Serializable {
    private String accountId;
    /**
     * Primitive boolean, so an account built without calling setActive reads false, while the Long
     * id and the String fields read null until set.
     */
    private boolean active;
    private Long id;
    private String memberAccountType;
    private String relationWithMainAccount;

    public String getAccountId() {
        return accountId;
    }

    public Long getId() {
        return id;
    }

    public String getMemberAccountType() {
        return memberAccountType;
    }

    public String getRelationWithMainAccount() {
        return relationWithMainAccount;
    }

    public boolean isActive() {
        return active;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberAccountType(String memberAccountType) {
        this.memberAccountType = memberAccountType;
    }

    public void setRelationWithMainAccount(String relationWithMainAccount) {
        this.relationWithMainAccount = relationWithMainAccount;
    }
}
