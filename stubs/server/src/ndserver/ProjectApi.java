package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Projects, their info pages, regions and menus. Own collections: "projectSites" (per project: site id, region,
 * place and industry type, fire-safety manager, start date), "regions" (a tree by parentId), "menus" (the
 * app's menu entries, each with the roles that see it).
 */
class ProjectApi {

    static void register(NDServer server) {
        Store store = server.store();
        server.on("Index/GetMobileIndexProjectInfoByProjectId", req -> {
            String projectId = SiteDataApi.project(req, req.text("id"));
            JsonObject project = store.byId("projects", projectId);
            JsonObject site = SiteDataApi.site(store, projectId);
            int open = 0;
            for (JsonElement e : store.list("workOrders")) {
                if (Store.str(e.getAsJsonObject(), "projectId").equals(projectId) && !WorkOrderApi.finished(e.getAsJsonObject())) {
                    open++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("projectName", Store.str(project, "name"));
            o.addProperty("address", Store.str(project, "address"));
            o.addProperty("maintenanceCompanyNames",
                    str(store.byId("organizations", Store.str(project, "maintenanceOrganizationId")), "name"));
            o.addProperty("taskCount", String.valueOf(open));
            o.addProperty("inspectionMode", 0);
            o.addProperty("projectDays", String.valueOf(days(Store.str(site, "startDate"))));
            o.addProperty("qrCode", Store.str(project, "qrCode"));
            return o;
        });
        server.on("Index/AlarmSummaryOfOwnerForMobile", req -> {
            int alarm = 0, fault = 0, others = 0;
            List<JsonObject> real = SiteDataApi.realAlarms(store, req, SiteDataApi.project(req, req.text("projectId")));
            for (JsonObject p : real) {
                int art = p.get("art").getAsInt();
                if (art == 3) {
                    alarm++;
                } else if (art == 4) {
                    fault++;
                } else {
                    others++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("alarmTotal", String.valueOf(real.size()));
            o.addProperty("alarmCount", String.valueOf(alarm));
            o.addProperty("faultCount", String.valueOf(fault));
            o.addProperty("othersCount", String.valueOf(others));
            return o;
        });
        server.on("Index/GetTop5RealAlarmLabelTagsByProId", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject p : SiteDataApi.realAlarms(store, req, req.text("projectId"))) {
                if (answer.size() < 5) {
                    answer.add(SiteDataApi.realAlarm(store, p));
                }
            }
            return answer;
        });
        server.on("Menu/GetMenuTreeList", req -> {
            // one group for the asked role, or one per role when isAll
            JsonArray roles = new JsonArray();
            for (JsonElement e : store.list("menus")) {
                for (JsonElement role : e.getAsJsonObject().getAsJsonArray("roles")) {
                    if (!roles.contains(role) && (Boolean.TRUE.equals(req.bool("isAll")) || role.getAsString().equals(req.text("roleId")))) {
                        roles.add(role);
                    }
                }
            }
            JsonArray answer = new JsonArray();
            for (JsonElement role : roles) {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.list("menus")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.getAsJsonArray("roles").contains(role)) {
                        JsonObject item = new JsonObject();
                        for (String f : new String[]{"id", "name", "url", "icon", "level"}) {
                            item.add(f, m.get(f));
                        }
                        item.add("userIdentityType", role);
                        list.add(item);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("userIdentityType", role.getAsInt());
                group.addProperty("userIdentityTypeName", str(Store.find(store.list("users"), "userIdentityType", role.getAsString()), "userIdentityTypeName"));
                group.add("menuTreeList", list);
                answer.add(group);
            }
            return answer;
        });
        server.on("Region/GetBelongProjectRegion", req -> {
            // the regions of the caller's projects with their parents, as a tree
            JsonArray used = new JsonArray();
            for (JsonElement id : Store.projectIds(req.user())) {
                for (JsonObject r = store.byId("regions", Store.str(SiteDataApi.site(store, id.getAsString()), "regionId"));
                     r != null; r = store.byId("regions", Store.str(r, "parentId"))) {
                    if (!used.contains(r.get("id"))) {
                        used.add(r.get("id"));
                    }
                }
            }
            return regions(store, used, "");
        });
        server.on("Project/GetVmPageList", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement id : Store.projectIds(req.user())) {
                JsonObject p = store.byId("projects", id.getAsString());
                JsonObject site = SiteDataApi.site(store, id.getAsString());
                if (p == null || !Store.str(p, "name").contains(req.text("name"))
                        || !req.text("regionId").isEmpty() && !inRegion(store, Store.str(site, "regionId"), req.text("regionId"))
                        || !req.text("placeTypesId").isEmpty() && !req.text("placeTypesId").equals(Store.str(site, "placeTypeId"))
                        || !req.text("industryTypesId").isEmpty() && !req.text("industryTypesId").equals(Store.str(site, "industryTypeId"))
                        || Boolean.TRUE.equals(req.bool("isSite")) && !SiteDataApi.connected(store, id.getAsString())) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(p, "id"));
                o.addProperty("name", Store.str(p, "name"));
                o.addProperty("projectAddress", Store.str(p, "address"));
                o.addProperty("siteDataProject_Id", Store.str(site, "siteDataProject_Id"));
                o.addProperty("icoUrl", "");
                o.addProperty("isStop", false);
                o.addProperty("isStopShow", "运行中");
                o.addProperty("inputTimeShow", Store.str(site, "startDate"));
                o.addProperty("region_Id", Store.str(site, "regionId"));
                o.addProperty("regionShow", str(store.byId("regions", Store.str(site, "regionId")), "name"));
                o.addProperty("placeType_Id", Store.str(site, "placeTypeId"));
                o.addProperty("placeTypeShow", Store.str(site, "placeType"));
                o.addProperty("industryType_Id", Store.str(site, "industryTypeId"));
                o.addProperty("industryTypeShow", Store.str(site, "industryType"));
                o.addProperty("ownerUnit_Id", Store.str(p, "ownerOrganizationId"));
                o.addProperty("ownerUnitShow", str(store.byId("organizations", Store.str(p, "ownerOrganizationId")), "name"));
                o.addProperty("fireSafetyManagerShow", Store.str(site, "manager"));
                o.addProperty("fireSafetyManagerTel", Store.str(site, "managerTel"));
                all.add(o);
            }
            return Store.page(all, Math.max(req.num("nowPage", 1), 1), req.num("pageSize", 10));
        });
    }

    private static JsonArray regions(Store store, JsonArray used, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (used.contains(r.get("id")) && Store.str(r, "parentId").equals(parentId)) {
                JsonObject o = new JsonObject();
                o.add("regionId", r.get("id"));
                o.add("regionName", r.get("name"));
                o.add("regionLv", r.get("lv"));
                o.add("childeRegions", regions(store, used, Store.str(r, "id")));
                list.add(o);
            }
        }
        return list;
    }

    /** A field of a record that may be missing. */
    private static String str(JsonObject o, String field) {
        return o == null ? "" : Store.str(o, field);
    }

    /** The region or one of its parents is the asked one. */
    private static boolean inRegion(Store store, String regionId, String asked) {
        for (JsonObject r = store.byId("regions", regionId); r != null; r = store.byId("regions", Store.str(r, "parentId"))) {
            if (Store.str(r, "id").equals(asked)) {
                return true;
            }
        }
        return false;
    }

    /** Days from the date (yyyy-MM-dd) to today. */
    private static long days(String date) throws ApiFail {
        try {
            return date.isEmpty() ? 0 : (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime()) / 86400000;
        } catch (ParseException e) {
            throw new ApiFail("日期格式错误");
        }
    }
}
