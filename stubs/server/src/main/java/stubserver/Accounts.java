/*
 * Part of the stand-in backend (see StubServer): the account and member paths (/v1/accounts, /v1/member,
 * /v1/message) on the users the server keeps.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.*;

class Accounts {

    private final StubServer s;

    Accounts(StubServer s) {
        this.s = s;
        s.on("/v1/accounts/opgetverifycode", this::verifyCode);
        s.on("/v1/accounts/opcellphonecheck", this::cellphoneCheck);
        s.on("/v1/accounts/opregister", this::register);
        s.on("/v1/accounts/oplogin", this::login);
        s.on("/v1/accounts/opsetpassword", this::setPassword);
        s.on("/v1/accounts/opforgetpasswordsave", this::forgetPassword);
        s.on("/v1/accounts/opmemberbindcellphone", this::bindCellphone);
        s.on("/v1/accounts/opinvitationcodeverify", this::invitationCodeVerify);
        s.on("/v1/accounts/opprotocollist", this::protocolList);
        s.on("/v1/accounts/opsystemupgrade", r -> ok(s.seed.get("upgrade")));
        s.on("/v1/accounts/opVerifyCode", this::verifyPhoneCode);
        s.on("/v1/member/opmemberinfo", this::memberInfo);
        s.on("/v1/member/oploginout", this::logout);
        s.on("/v1/member/opaccountcancellation", this::cancelAccount);
        s.on("/v1/member/opsetnicknamesave", this::setNickName);
        s.on("/v1/member/opsetsexsave", this::setSex);
        s.on("/v1/member/opgetcertificationinfo", r -> ok(obj(r.user(), "certification")));
        s.on("/v1/member/opcertificationcheck", this::certificationCheck);
        s.on("/v1/member/opcertificationadd", this::certificationAdd);
        s.on("/v1//member/opsettranspasswordsave", this::setTransPassword);
        s.on("/v1//member/opverifytranspassword", this::verifyTransPassword);
        s.on("/v1/member/opsetrecommender", this::setRecommender);
        s.on("/v1/member/opinvitationcodeinfo", this::exclusiveCode);
        s.on("/v1/member/opmemberuserlist", this::fans);
        s.on("/v1/member/opinvitationimagelist", this::invitationImages);
        s.on("/v1/member/opinvitationimageadd", this::invitationImage);
        s.on("/v1/member/optransactionlist", this::transactions);
        s.on("/v1/member/opintegrallist", this::integralList);
        s.on("/v1/message/opmessageindex", this::messageIndex);
        s.on("/v1/message/opmessagelistall", this::messageList);
        s.on("/v1/message/opmessagesetstatus", this::messageSet);
        s.on("/v1/member/opsecuritylist", this::securityList);
        s.on("/v1/member/opsetheaderimgsave", this::setHeaderImg);
        s.on("/v1/member/opsetpasswordsave", this::changePassword);
    }

    // ------------------------------------------------------------------ accounts

    private Reply verifyCode(Req r) {
        String phone = r.str("cellphone");
        int type = r.num("verify_type", 0);
        if (!phone.matches("\\d{7,16}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
        JsonObject u = s.userByPhone(phone);
        if (type == 1 && u != null) {
            throw new Fail(400, "该手机号已注册");
        }
        if (type != 1 && u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        s.makeCode(phone, type);
        return ok("验证码已发送", null);
    }

    private Reply cellphoneCheck(Req r) {
        // A mobile number of its area: +86 1xxxxxxxxxx, +852/+853 eight digits, +886 nine or ten.
        if (!r.str("cellphone").matches("861\\d{10}|85[23]\\d{8}|886\\d{9,10}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
        JsonObject u = s.userByPhone(r.str("cellphone"));
        if (u == null) {
            return new Reply(201, "新用户", null);
        }
        return s(u, "password").isEmpty() ? new Reply(1001, "请设置登录密码", null) : ok("该手机号已注册", null);
    }

    private Reply register(Req r) {
        String phone = r.str("cellphone");
        if (s.userByPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        JsonObject recommender = recommender(r.str("invitation_code"), phone);
        s.takeCode(phone, 1, r.str("verify_code"));
        JsonObject u = s.fillUser(obj("phone", phone, "password", r.str("password").isEmpty() ? "" : password(r.str("password")),
                "recommender", recommender == null ? 0 : i(recommender, "uid")));
        s.users.add(u);
        s.message(u, 3, "欢迎加入", "注册成功，欢迎使用本平台。");
        if (recommender != null) {
            s.message(recommender, 1, "新粉丝加入", "用户" + s(u, "nick_name") + "通过您的邀请码注册成功。");
        }
        return ok("注册成功", loginBean(u, r));
    }

    /** The inviter an invitation code names (null for an empty code); refuses unknown codes and one's own. */
    private JsonObject recommender(String code, String phone) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject inviter = find(s.users, "invitation_code", code.toUpperCase());
        if (inviter == null) {
            throw new Fail(400, "邀请码不存在");
        }
        if (s(inviter, "phone").equals(phone)) {
            throw new Fail(400, "不能填写自己的邀请码");
        }
        return inviter;
    }

    private Reply login(Req r) {
        JsonObject u = registered(r.str("cellphone"));
        if (!r.str("verify_code").isEmpty()) {
            s.takeCode(s(u, "phone"), 4, r.str("verify_code"));
        } else if (s(u, "password").isEmpty() || !s(u, "password").equals(r.str("password"))) {
            throw new Fail(400, "手机号或密码错误");
        }
        return ok("登录成功", loginBean(u, r));
    }

    private Reply setPassword(Req r) {
        JsonObject u = registered(r.str("cellphone"));
        s.takeCode(s(u, "phone"), 4, r.str("verify_code"));
        u.addProperty("password", password(r.str("password")));
        return ok("密码设置成功", loginBean(u, r));
    }

    private Reply forgetPassword(Req r) {
        JsonObject u = registered(r.str("cellphone"));
        s.takeCode(s(u, "phone"), 3, r.str("verify_code"));
        u.addProperty("password", password(r.str("password")));
        u.addProperty("token", "");
        return ok("密码已重置，请重新登录", null);
    }

    private Reply bindCellphone(Req r) {
        String phone = r.str("cellphone");
        if (r.str("openid").isEmpty() || r.str("unionid").isEmpty()) {
            throw new Fail(400, "微信授权信息缺失");
        }
        JsonObject u = s.userByPhone(phone);
        if (u == null) {
            JsonObject recommender = recommender(r.str("invitation_code"), phone);
            s.takeCode(phone, 1, r.str("verify_code"));
            u = s.fillUser(obj("phone", phone, "password", r.str("password"),
                    "recommender", recommender == null ? 0 : i(recommender, "uid")));
            s.users.add(u);
        } else {
            s.takeCode(phone, 4, r.str("verify_code"));
        }
        u.addProperty("openid", r.str("openid"));
        u.addProperty("unionid", r.str("unionid"));
        return ok("绑定成功", loginBean(u, r));
    }

    private JsonObject registered(String phone) {
        JsonObject u = s.userByPhone(phone);
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        return u;
    }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 32) {
            throw new Fail(400, "密码长度为6-32位");
        }
        return p;
    }

    /** Issues a new token for the user and answers the app's LoginBean. */
    private JsonObject loginBean(JsonObject u, Req r) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("imei", r.str("imei"));
        JsonObject recommender = s.userById(i(u, "recommender"));
        return obj("cellphone", s(u, "cellphone"), "status", 1, "uid", i(u, "uid"),
                "expire_time", (int) (System.currentTimeMillis() / 1000 + 30 * 24 * 3600), "user_token", s(u, "token"),
                "invitation_code", s(u, "invitation_code"),
                "relation_id", recommender == null ? "" : s(recommender, "uid"), "imei", s(u, "imei"),
                "area_code", s(u, "area_code"));
    }

    private Reply invitationCodeVerify(Req r) {
        JsonObject inviter = recommender(r.str("invitation_code"), r.str("cellphone"));
        if (inviter == null) {
            throw new Fail(400, "请输入邀请码");
        }
        return ok("邀请码有效", pick(inviter, "invitation_code", "nick_name", "header_img_url"));
    }

    private Reply protocolList(Req r) {
        JsonObject out = new JsonObject();
        for (String name : new String[]{"user", "privacy", "about", "problem"}) {
            out.addProperty(name + "_html", s.baseUrl() + "/page/" + name + ".html");
        }
        return ok(out);
    }

    private Reply verifyPhoneCode(Req r) {
        JsonObject u = r.user();
        if (!r.str("cellphone").equals(s(u, "cellphone")) && !r.str("cellphone").equals(s(u, "phone"))) {
            throw new Fail(400, "手机号与账号不符");
        }
        s.takeCode(s(u, "phone"), 10, r.str("verify_code"));
        return ok("验证成功", null);
    }

    // ------------------------------------------------------------------ member

    private Reply memberInfo(Req r) {
        JsonObject u = r.user();
        int[] counts = new int[12];
        for (JsonObject o : s.shop.ordersOf(u)) {
            counts[i(o, "order_status")]++;
        }
        JsonObject cert = obj(u, "certification");
        JsonObject header = pick(u, "uid", "invitation_code", "create_date", "nick_name", "header_img_url", "user_level", "sex");
        header.addProperty("certification_status", cert == null ? 0 : i(cert, "certification_status"));
        header.addProperty("is_trans_password", s(u, "trans_password").isEmpty() ? 0 : 1);
        return ok(obj("area_order", obj("goods_order_nopay", counts[3], "goods_order_nosend", counts[2],
                "goods_order_noreceived", counts[4], "goods_order_noappraise", counts[1]),
                "area_header", header, "area_ad_list", s.seed.get("ads")));
    }

    private Reply logout(Req r) {
        r.user().addProperty("token", "");
        return ok("已退出登录", null);
    }

    private Reply cancelAccount(Req r) {
        JsonObject u = r.user();
        s.users.remove(u);
        for (JsonObject fan : fansOf(u)) {
            fan.addProperty("recommender", 0);
        }
        return ok("账号已注销", null);
    }

    private Reply setNickName(Req r) {
        JsonObject u = r.user();
        String name = r.str("nick_name");
        if (name.isEmpty() || name.length() > 20) {
            throw new Fail(400, "昵称长度为1-20个字符");
        }
        u.addProperty("nick_name", name);
        return ok("昵称修改成功", null);
    }

    private Reply setSex(Req r) {
        JsonObject u = r.user();
        int sex = r.num("sex", 0);
        if (sex < 1 || sex > 3) {
            throw new Fail(400, "性别参数错误");
        }
        u.addProperty("sex", sex);
        return ok("修改成功", null);
    }

    private Reply securityList(Req r) {
        JsonObject u = r.user();
        return ok(obj("cellphone", s(u, "cellphone"), "is_wechat_auth", s(u, "unionid").isEmpty() ? 0 : 1));
    }

    private Reply setHeaderImg(Req r) {
        JsonObject u = r.user();
        if (r.str("header_img_url").isEmpty()) {
            throw new Fail(400, "请上传头像");
        }
        u.addProperty("header_img_url", r.str("header_img_url"));
        return ok("头像修改成功", null);
    }

    /** The logged-in member's login password, changed with an SMS code (verify_type 3) sent to its own phone. */
    private Reply changePassword(Req r) {
        JsonObject u = r.user();
        if (!r.str("cellphone").equals(s(u, "phone"))) {
            throw new Fail(400, "手机号与账号不符");
        }
        String pwd = password(r.str("password"));
        s.takeCode(s(u, "phone"), 3, r.str("verify_code"));
        u.addProperty("password", pwd);
        return ok("密码修改成功", null);
    }

    private Reply certificationCheck(Req r) {
        JsonObject u = r.user();
        JsonObject cert = obj(u, "certification");
        if (cert != null && i(cert, "certification_status") != 2) {
            throw new Fail(400, "已提交实名认证");
        }
        checkIdentity(r.str("real_name"), r.str("idcard"));
        return ok("信息校验通过", null);
    }

    private Reply certificationAdd(Req r) {
        certificationCheck(r);
        JsonObject u = r.user();
        JsonObject cert = obj(u, "certification");
        s.takeCode(s(u, "phone"), 6, r.str("verify_code"));
        u.add("certification", obj("certification_id", cert == null ? s.nextId() : i(cert, "certification_id"),
                "real_name", r.str("real_name"), "idcard", r.str("idcard").toUpperCase(), "certification_status", 3,
                "certification_remark", "审核中"));
        return ok("实名认证已提交，请等待审核", null);
    }

    /** A name of two or more characters and an 18-digit ID number whose check digit fits (GB 11643). */
    private static void checkIdentity(String name, String id) {
        if (name.length() < 2) {
            throw new Fail(400, "请输入真实姓名");
        }
        id = id.toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            throw new Fail(400, "身份证号格式不正确");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (id.charAt(k) - '0') * weights[k];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new Fail(400, "身份证号校验失败");
        }
    }

    private Reply setTransPassword(Req r) {
        JsonObject u = r.user();
        String pwd = r.str("trans_password");
        if (!pwd.matches("\\d{6}")) {
            throw new Fail(400, "交易密码为6位数字");
        }
        s.takeCode(s(u, "phone"), s(u, "trans_password").isEmpty() ? 8 : 9, r.str("verify_code"));
        u.addProperty("trans_password", pwd);
        return ok("交易密码设置成功", null);
    }

    private Reply verifyTransPassword(Req r) {
        JsonObject u = r.user();
        if (s(u, "trans_password").isEmpty()) {
            throw new Fail(400, "请先设置交易密码");
        }
        if (!s(u, "trans_password").equals(r.str("trans_password"))) {
            throw new Fail(400, "交易密码错误");
        }
        return ok("验证成功", null);
    }

    private Reply setRecommender(Req r) {
        JsonObject u = r.user();
        if (i(u, "recommender") != 0) {
            throw new Fail(400, "已设置推荐人");
        }
        JsonObject inviter = recommender(r.str("invitation_code"), s(u, "phone"));
        if (inviter == null) {
            throw new Fail(400, "请输入邀请码");
        }
        u.addProperty("recommender", i(inviter, "uid"));
        s.message(inviter, 1, "新粉丝加入", "用户" + s(u, "nick_name") + "已将您设为推荐人。");
        return ok("推荐人设置成功", null);
    }

    private List<JsonObject> fansOf(JsonObject u) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject f : s.users) {
            if (i(f, "recommender") == i(u, "uid")) {
                fans.add(f);
            }
        }
        return fans;
    }

    private Reply exclusiveCode(Req r) {
        JsonObject u = r.user();
        int fans = fansOf(u).size();
        String code = r.str("new_invitation_code").toUpperCase();
        if (code.isEmpty()) {
            return ok("查询成功", obj("invitation_num", String.valueOf(fans)));
        }
        if (i(u, "exclusive_used") == 1) {
            throw new Fail(400, "专属邀请码只能设置一次");
        }
        if (fans < 3) {
            throw new Fail(400, "粉丝数达到3人后才能设置专属邀请码");
        }
        if (!code.matches("(?=.*\\d)(?=.*[A-Z])[0-9A-Z]{7}")) {
            throw new Fail(400, "邀请码须为7位数字和字母组合");
        }
        if (find(s.users, "invitation_code", code) != null) {
            throw new Fail(400, "该邀请码已被使用");
        }
        u.addProperty("invitation_code", code);
        u.addProperty("exclusive_used", 1);
        return ok("专属邀请码设置成功", obj("invitation_num", String.valueOf(fans)));
    }

    private Reply fans(Req r) {
        JsonObject u = r.user();
        JsonObject cfg = s.seed.getAsJsonObject("fans");
        List<JsonObject> fans = fansOf(u);
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject f) -> s(f, "create_date")).thenComparingInt(f -> i(f, "uid"));
        fans.sort(r.num("create_type", 2) == 1 ? byDate : byDate.reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : fans) {
            String phone = s(f, "cellphone");
            list.add(obj("header_img_url", s(f, "header_img_url"),
                    "cellphone", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone,
                    "create_date", s(f, "create_date"), "medal_list", obj(cfg, "medals").get(s(f, "user_level"))));
        }
        JsonObject recommender = s.userById(i(u, "recommender"));
        return ok(obj("member_info", obj("title_img", s(cfg, "member_img"), "title", "我的粉丝", "num", String.valueOf(fans.size()), "unit", "人"),
                "recommend_info", obj("title_img", s(cfg, "recommend_img"), "title", "我的推荐人",
                        "recommend_name", recommender == null ? "" : s(recommender, "nick_name"), "is_recommend", recommender == null ? 0 : 1),
                "list", r.page(list, 10),
                "list_info", arr(List.of(obj("title_img", s(cfg, "poster_img"), "is_use", 0),
                        obj("title_img", s(cfg, "code_img"), "is_use", i(u, "exclusive_used"))))));
    }

    private Reply invitationImages(Req r) {
        JsonObject u = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject p : list(s.seed.getAsJsonArray("posters"))) {
            list.add(obj("invitation_id", i(p, "invitation_id"), "invitation_show_img", s(p, "invitation_show_img"),
                    "invitation_img_url", posterUrl(p, u)));
        }
        return ok(obj("invitation_url", s.baseUrl() + "/page/register.html?invitation_code=" + s(u, "invitation_code"),
                "invitation_code", s(u, "invitation_code"), "list", list));
    }

    private Reply invitationImage(Req r) {
        JsonObject u = r.user();
        JsonObject p = find(s.seed.getAsJsonArray("posters"), "invitation_id", r.str("invitation_id"));
        if (p == null) {
            throw new Fail(404, "海报不存在");
        }
        return ok("海报已生成", obj("invitation_img_url", posterUrl(p, u)));
    }

    private String posterUrl(JsonObject poster, JsonObject u) {
        return s.baseUrl() + "/img/poster_" + s(poster, "invitation_id") + "_" + s(u, "invitation_code") + ".png";
    }

    private Reply transactions(Req r) {
        List<JsonObject> trades = list(r.user().getAsJsonArray("trades"));
        Collections.reverse(trades);
        return ok(r.page(trades, 10));
    }

    private Reply integralList(Req r) {
        JsonObject u = r.user();
        List<JsonObject> ledger = list(u.getAsJsonArray("points"));
        Collections.reverse(ledger);
        return ok(obj("total_integral_num", money(BigDecimal.valueOf(i(u, "integral"))), "list", r.page(ledger, 100)));
    }

    // ------------------------------------------------------------------ messages

    private Reply messageIndex(Req r) {
        int[] counts = new int[6];
        for (JsonObject m : list(r.user().getAsJsonArray("messages"))) {
            if (i(m, "is_new") == 1 && i(m, "messages_type") < 6) {
                counts[i(m, "messages_type")]++;
            }
        }
        return ok(obj("count_commission", counts[1], "count_activity", counts[2], "count_system", counts[3],
                "count_pay", counts[4], "count_order", counts[5], "total_count", counts[1] + counts[2] + counts[3] + counts[4] + counts[5]));
    }

    private Reply messageList(Req r) {
        int type = r.num("message_type", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : list(r.user().getAsJsonArray("messages"))) {
            if (type == -1 || i(m, "messages_type") == type) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject m) -> i(m, "is_top")).thenComparingInt(m -> i(m, "message_id")).reversed());
        JsonArray page = r.page(found, 20);
        JsonArray out = page.deepCopy();
        // Opening a category's list reads its messages; the list of all types leaves them unread.
        for (JsonElement m : type == -1 ? new JsonArray() : page) {
            m.getAsJsonObject().addProperty("is_new", 0);
        }
        return ok(out);
    }

    private Reply messageSet(Req r) {
        JsonArray messages = r.user().getAsJsonArray("messages");
        JsonObject m = find(messages, "message_id", r.str("message_id"));
        if (m == null) {
            throw new Fail(404, "消息不存在");
        }
        if ("2".equals(r.str("set_type"))) {
            messages.remove(m);
            return ok("删除成功", null);
        }
        m.addProperty("is_top", 1 - i(m, "is_top"));
        return ok(i(m, "is_top") == 1 ? "置顶成功" : "已取消置顶", null);
    }
}
