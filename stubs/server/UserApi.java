// Stand-in server (stands in for the app's server at server.example): accounts: SMS codes, register, login,
// password reset.
package server;

public class UserApi {
    public static void register(StubServer s) {
        Store store = s.store;

        s.handle("/code/getCode", r -> {
            String phone = r.required("username");
            String type = r.required("type");
            boolean known = store.userByPhone(phone) != null;
            if (type.equals("5") && known) throw new ApiError(400, "该手机号已注册");
            if (!type.equals("5") && !known) throw new ApiError(400, "该手机号未注册");
            store.sms.send(phone, type);
            return Reply.ok("验证码已发送", null);
        });

        s.handle("/user/registers", r -> {
            String phone = r.required("username");
            String pwd = r.required("password");
            if (!pwd.equals(r.param("repassword"))) throw new ApiError(400, "两次输入密码不一致");
            if (store.userByPhone(phone) != null) throw new ApiError(400, "该手机号已注册");
            if (!store.sms.checkCode(phone, "5", r.param("code"))) throw new ApiError(400, "验证码错误");
            store.addUser(phone, pwd, r.param("recom_tel", ""));
            return Reply.ok("注册成功", null);
        });

        s.handle("/user/login", r -> {
            User u = store.userByPhone(r.required("username"));
            if (u == null || !u.pwdHash.equals(r.required("password"))) throw new ApiError(400, "用户名或密码错误");
            return Reply.ok("登录成功", u.info());
        });

        // Forgotten password (code type 1) and the change of the login password in "my" (type 2).
        s.handle("/user/findPwd", r -> {
            String phone = r.required("username");
            String pwd = r.required("password");
            User u = store.userByPhone(phone);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            if (!pwd.equals(r.param("repassword"))) throw new ApiError(400, "两次输入密码不一致");
            String code = r.required("code");
            if (!store.sms.checkCode(phone, "1", code) && !store.sms.checkCode(phone, "2", code))
                throw new ApiError(400, "验证码错误");
            u.pwdHash = pwd;
            return Reply.ok("密码修改成功", null);
        });
    }
}
