package ndserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

/** Login, token check, SMS code and password reset, push switch. */
class UserApi {
    private static final String[] USER_FIELDS = {"id", "name", "tel", "address", "idCard", "userPic",
            "userIdentityType", "userIdentityTypeName", "organizationId", "organizationName", "pushSnowId", "isGetPush"};
    private static final Random RANDOM = new Random();

    static void register(NDServer server) {
        Store store = server.store();
        server.on("User/Login", req -> {
            JsonObject user = Store.find(store.list("users"), "account", req.text("account"));
            if (user == null || !Store.str(user, "password").equals(req.text("password"))) {
                throw new ApiFail("账号或密码错误");
            }
            return userAnswer(user, store.login(user));
        });
        server.on("User/VerificationToken", req -> {
            String token = req.text("id");
            JsonObject user = store.userByToken(token);
            if (user == null) {
                throw new ApiFail(401, "登录已失效，请重新登录");
            }
            return userAnswer(user, token);
        });
        server.on("User/SendCode", req -> {
            JsonObject user = userByAccountAndPhone(store, req);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            user.addProperty("smsCode", code);
            // the SMS gateway of this replacement: the code goes to the server's log
            System.out.println("SMS to " + Store.str(user, "tel") + ": " + code);
            return null;
        });
        server.on("User/RepertSetPassword", req -> {
            JsonObject user = userByAccountAndPhone(store, req);
            if (!user.has("smsCode") || !Store.str(user, "smsCode").equals(req.text("code"))) {
                throw new ApiFail("验证码错误");
            }
            if (req.text("password").isEmpty() || !req.text("password").equals(req.text("rePassword"))) {
                throw new ApiFail("两次输入的密码不一致");
            }
            user.addProperty("password", req.text("password"));
            user.remove("smsCode");
            return null;
        });
        server.on("User/IsGetPush", req -> {
            req.user().addProperty("isGetPush", Boolean.TRUE.equals(req.bool("isGetPush")));
            return null;
        });
    }

    private static JsonObject userByAccountAndPhone(Store store, Req req) throws ApiFail {
        JsonObject user = Store.find(store.list("users"), "account", req.text("account"));
        if (user == null || !Store.str(user, "tel").equals(req.text("phone"))) {
            throw new ApiFail("账号与手机号不匹配");
        }
        return user;
    }

    private static JsonObject userAnswer(JsonObject user, String token) {
        JsonObject answer = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                answer.add(field, user.get(field));
            }
        }
        answer.add("token", new JsonPrimitive(token));
        return answer;
    }
}
