// Stand-in server (stands in for the app's server at server.example): an account; username is the phone number.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    public int id;
    public String username;
    public String pwdHash;
    public String payPwdHash;
    public int vipLevel = 1;
    public String nickname;
    public String avatar = "";
    public double balance;
    public String recomTel = "";
    public String regid = "";
    public long registeredAt = System.currentTimeMillis();

    /** The user as /user/login answers it (the app's UserEntity). */
    public Map<String, Object> info() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", id);
        m.put("username", username);
        m.put("nickname", nickname);
        m.put("user_icon", avatar);
        m.put("vip_level", vipLevel);
        return m;
    }
}
