/*
 * Stand-in server (see StandInServer): the documents the app opens in its PDF viewer (PDFActivity).
 *
 * GET docs/Conditions?voucher=CODE&lang=es|pt|en answers the conditions of a stored voucher as a
 * one-page PDF written here (its product, holder's document and validity); an unknown voucher gets
 * HTTP 404, as a missing document does.
 */
package com.zenneto.standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.zenneto.standin.StandInServer.Api.MYAC;

final class CoreApi {

    private CoreApi() {
    }

    static void register(StandInServer.Routes r) {
        r.get(MYAC, "docs/Conditions", CoreApi::conditions);
    }

    static Exchange.Reply conditions(State s, Exchange ex) {
        String code = ex.query.get("voucher");
        State.Voucher v = null;
        synchronized (s) {
            for (State.Voucher each : s.vouchers.values()) {
                if (each.code != null && each.code.equals(code)) v = each;
            }
        }
        if (v == null) return Exchange.Reply.json(404, Exchange.status(404, "No existe el voucher " + code));
        String lang = ex.query.getOrDefault("lang", "es").toLowerCase(Locale.ROOT);
        String title = lang.startsWith("pt") ? "Condições gerais" : lang.startsWith("en") ? "General conditions" : "Condiciones generales";
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add("Voucher " + v.code + " - " + v.productCode);
        lines.add(v.nationalId + " (" + v.countryCode + ")");
        lines.add(v.validFrom + " - " + v.validTo);
        return Exchange.Reply.bytes(200, "application/pdf", pdf(lines));
    }

    /** A one-page A4 PDF showing [lines] in Helvetica, one under the other. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 56 780 Td 20 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i]);
            } else {
                write(out, "<< /Length " + content.length + " >>\nstream\n");
                out.writeBytes(content);
                write(out, "\nendstream");
            }
            write(out, "\nendobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) write(out, String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
