package ndserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Work reports ("reports", one per project and period, of a type of "reportTypes"); each report's
 * file is a one-page PDF written from the report's record when the server starts.
 */
class ReportApi {

    static void register(NDServer server) {
        Store store = server.store();
        for (JsonElement e : store.list("reports")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("fileName", pdfFile(store, Store.str(r, "code") + ".pdf", Store.str(r, "code"),
                    "type " + Store.str(r, "reportType"), "project " + Store.str(r, "projectId"), Store.str(r, "generationTime")));
        }
        server.on("EnumType/GetReportTypeDownList", req -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.list("reportTypes")) {
                answer.add(CommonApi.keyValue(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "name")));
            }
            return answer;
        });
        // the reports of the caller's projects, filtered by project and type, newest first, one page
        server.on("ExportReportFormDetails/GetVmPageList", req -> {
            String projectId = req.text("project_Id");
            String type = req.text("reportType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("reports")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.hasProject(req.user(), Store.str(r, "projectId"))
                        && (projectId.isEmpty() || projectId.equals(Store.str(r, "projectId")))
                        && (type.isEmpty() || type.equals(Store.str(r, "reportType")))) {
                    list.add(r);
                }
            }
            list.sort((a, b) -> Store.str(b, "generationTime").compareTo(Store.str(a, "generationTime")));
            JsonArray answer = new JsonArray();
            for (JsonObject r : list) {
                answer.add(answer(store, r));
            }
            return Store.page(answer, req.num("nowPage", 1), req.num("pageSize", 10));
        });
    }

    /** A WorkReportBean of the app. */
    private static JsonObject answer(Store store, JsonObject r) {
        JsonObject o = new JsonObject();
        JsonObject type = store.byId("reportTypes", Store.str(r, "reportType"));
        JsonObject project = store.byId("projects", Store.str(r, "projectId"));
        JsonObject org = store.byId("organizations", Store.str(r, "organizationId"));
        for (String f : new String[]{"id", "title", "fileName", "code", "reportType", "generationTime"}) {
            o.addProperty(f, Store.str(r, f));
        }
        o.addProperty("name", Store.str(r, "title"));
        o.addProperty("inputTimeShow", Store.str(r, "generationTime"));
        o.addProperty("reportTypeShow", type == null ? "" : Store.str(type, "name"));
        o.addProperty("project_Id", Store.str(r, "projectId"));
        o.addProperty("projectShow", project == null ? "" : Store.str(project, "name"));
        o.addProperty("organization_Id", Store.str(r, "organizationId"));
        o.addProperty("organizationShow", org == null ? "" : Store.str(org, "name"));
        return o;
    }

    /**
     * Keeps a one-page PDF with the given lines (ASCII; others print as '?') and returns the path it
     * is served under, for any record whose screen opens a PDF.
     */
    static String pdfFile(Store store, String name, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1"))
                    .append(") Tj 0 -22 Td");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return store.saveUpload(name, pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
