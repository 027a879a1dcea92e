package com.xy.intact.networds.requests;

/**
 * Profile update sent by PersonalActivity; fields left null are not changed.
 */
public class PersonalRequest {
    /**
     * Every field starts null, so a request with no setter called changes nothing.
     */
    private String birthday;
    private String avatar;
    private String nickname;
    private String gender;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
