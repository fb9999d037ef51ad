/*
 * Enforces a per-device trial and a signed licence, with all state in static fields, so context
 * must be set before deviceId, loadState or saveState run. checkLicense derives a device id and
 * loads the saved JSON state. It then rejects a changed device, a tampered or rolled-back
 * timestamp, or a device record that has no first run. A first run starts a 30-day trial. Later
 * runs accept a stored licence only if it is RSA-verified for this device and not expired, and
 * otherwise count elapsed trial days. isFeatureAllowed caches one result and gates features by the
 * restriction flags.
 */
package licensing;

import a6.f_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import d6.d_2;

import e6.r_2;
import e6.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;

import org.json.JSONObject;

import s0.h_2;

import x6.e_2;

/**
 * Sistema de licencas com trava de HWID + assinatura RSA.
 */
public abstract class Licenca {

    /**
     * Must be assigned before any other method here runs; while it is null, loadState and
     * saveState only call t0.r_2.j and return.
     */
    public static Context context;

    /** Resultado cacheado usado por isFeatureAllowed. */
    public static LicencaResult cachedResult;

    // ──────────────────────────────────────────────────────────────────────
    // Configuracoes
    // ──────────────────────────────────────────────────────────────────────

    /** Chave publica RSA usada para verificar as licencas. */
    public static final d_2 rsaKeys;

    /** Restricoes por feature (true = bloqueada quando nao licenciado). */
    public static final Object restrictionFlags;

    /** Informacoes de contato para os botoes "Comprar" / "WhatsApp". */
    public static final Object companyInfo;

    /** Tabela de precos por quantidade de dias. */
    public static final Object planPrices;

    static {
        // Fourteen feature keys; those set to true are denied by isFeatureAllowed whenever the
        // status is not licenciado, which includes the trial.
        d6.b_2[] flags = new d6.b_2[14];
        Boolean on = Boolean.TRUE;
        flags[0] = new d6.b_2("nao_salvar", on);
        flags[1] = new d6.b_2("nao_editar", on);
        flags[2] = new d6.b_2("nao_abrir", on);
        flags[3] = new d6.b_2("nao_imprimir", on);
        flags[4] = new d6.b_2("nao_exportar", on);
        flags[5] = new d6.b_2("nao_copiar", on);
        flags[6] = new d6.b_2("modo_leitura", on);
        flags[7] = new d6.b_2("bloquear_tela", on);
        Boolean off = Boolean.FALSE;
        flags[8] = new d6.b_2("nao_passar_tela", off);
        flags[9] = new d6.b_2("nao_abrir_modulos", off);
        flags[10] = new d6.b_2("nao_acessar_pasta", on);
        flags[11] = new d6.b_2("nao_importar", off);
        flags[12] = new d6.b_2("nao_segundo_plano", off);
        flags[13] = new d6.b_2("nao_selecionar_checkbox", on);
        restrictionFlags = t_2.f0(flags);
        companyInfo = t_2.f0(new d6.b_2("empresa", "Empresa Exemplo"), new d6.b_2("desenvolvedor", "Desenvolvedor Exemplo"),
                new d6.b_2("email", "contato@empresa.example"), new d6.b_2("whatsapp", "00 00000-0000"),
                new d6.b_2("telefone", ""));
        // Maps a plan length in days to its price; the zero-day entry costs 0.0.
        d6.b_2[] prices = new d6.b_2[5];
        prices[0] = new d6.b_2(0, 0.0);
        prices[1] = new d6.b_2(30, 10.0);
        prices[2] = new d6.b_2(90, 30.0);
        prices[3] = new d6.b_2(180, 50.0);
        prices[4] = new d6.b_2(360, 80.0);
        planPrices = t_2.f0(prices);
        // verifySignature casts rsaKeys.a() to PublicKey, so that call must yield an RSA public
        // key for licences to verify.
        rsaKeys = new d_2(new f_2(5));
    }

    // ──────────────────────────────────────────────────────────────────────
    // HWID
    // ──────────────────────────────────────────────────────────────────────

    /**
     * Coleta o ID do dispositivo: SHA-256 (hex, 32 primeiros caracteres) de
     * ANDROID_ID + MODEL + MANUFACTURER + BRAND + HARDWARE.
     */
    public static String deviceId() throws IOException, NoSuchAlgorithmException {
        Context ctx = context;
        String androidId = Settings.Secure.getString(ctx != null ? ctx.getContentResolver() : null, "android_id");
        String id = androidId == null ? "unknown" : androidId;
        String hardwareId = Build.MODEL + "|" + Build.MANUFACTURER + "|" + Build.BRAND;
        String hardware = Build.HARDWARE;
        // For example, it builds "androidId|MODEL|MANUFACTURER|BRAND|Android|HARDWARE", with
        // "unknown" or "generic" when a part is null. Any change to this format changes every
        // device id and invalidates saved hwids and issued licences.
        String rawId = id + "|" + hardwareId + "|Android|" + (hardware == null ? "generic" : hardware);
        byte[] hashBytes = MessageDigest.getInstance("SHA-256").digest(rawId.getBytes(x6.a_2.a));
        String localHash = e6.h_2.S(hashBytes, "", new h_2(8), 30);
        // This string is what gets stored as hwid and compared with the first field of a licence.
        return e_2.j0(localHash, 32);
    }

    /**
     * Hash SHA-256 do device_id (64 hex chars).
     */
    public static String deviceIdHash() throws IOException, NoSuchAlgorithmException {
        // Hashes the device id a second time; checkLicense uses the result as the HMAC key, which
        // binds the saved timestamp to this device.
        String devId = deviceId();
        byte[] bytes = MessageDigest.getInstance("SHA-256").digest(devId.getBytes(x6.a_2.a));
        return e6.h_2.S(bytes, "", new h_2(10), 30);
    }

    /**
     * Any exception, whether a bad key or a malformed signature, makes this return false, so the
     * licence is treated as unsigned.
     */
    public static boolean verifySignature(byte[] data, byte[] assinatura) {
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify((PublicKey) rsaKeys.a());
            sig.update(data);
            return sig.verify(assinatura);
        } catch (Exception e) {
            return false;
        }
    }

    // ──────────────────────────────────────────────────────────────────────
    // Persistencia de licenca (SharedPreferences)
    // ──────────────────────────────────────────────────────────────────────

    /**
     * Carrega o estado da licenca salvo nas SharedPreferences.
     */
    public static Map loadState() {
        Context ctx = context;
        if (ctx == null) {
            t0.r_2.j("Chame Licenca.init(context) primeiro");
            return null;
        }
        // Mode 0 is private mode; saveState writes the same file and key.
        SharedPreferences prefs = ctx.getSharedPreferences(".licenca_state", 0);
        prefs.getClass();
        String state = prefs.getString("state", null);
        if (state != null) {
            try {
                JSONObject json = new JSONObject(state);
                Map map = new LinkedHashMap();
                Iterator keys = json.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    String key = (String)keys.next();
                    map.put(key, json.get(key));
                }
                return (Map)map;
            } catch (Exception ignored) {}
        }
        // Used when nothing is stored or the JSON fails to parse; checkLicense copies it into a
        // mutable map, so an empty state leads to the first-run path.
        return r_2.j;
    }

    /**
     * Salva o estado da licenca nas SharedPreferences e num arquivo interno somente leitura.
     */
    public static void saveState(LinkedHashMap<String, Object> state) {
        JSONObject json = new JSONObject(state);
        Context ctx = context;
        if (ctx == null) {
            t0.r_2.j("Chame Licenca.init(context) primeiro");
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(".licenca_state", 0);
        prefs.getClass();
        // apply() writes in the background, so a crash right after this call can lose the update.
        prefs.edit().putString("state", json.toString()).apply();
        try {
            Context ctx2 = context;
            if (ctx2 == null) return;
            // A second copy of the state goes to an internal file that loadState does not read;
            // any failure while writing it is swallowed.
            File internal = new File(ctx2.getFilesDir(), ".licenca_lock");
            String jsonStr = new JSONObject(state).toString();
            jsonStr.getClass();
            Charset utf8 = x6.a_2.a;
            FileOutputStream fos = new FileOutputStream(internal);
            try {
                e0.r_2.H(fos, jsonStr, utf8);
                kotlin.Unit unit = Unit.INSTANCE;
            } catch (Throwable e1) {
                try { throw e1; } catch (Throwable e2) { a.a_2.c(fos, e1); throw e2; }
            }
            fos.close();
            internal.setReadOnly();
        } catch (Exception ignored) {}
    }

    // ──────────────────────────────────────────────────────────────────────
    // Verificacao de licenca
    // ──────────────────────────────────────────────────────────────────────

    /**
     * Verifica a licenca atual.
     */
    public static LicencaResult checkLicense() throws IOException, InvalidKeyException, NoSuchAlgorithmException, ParseException {
        String devIdStr = deviceId();
        String hwidHash = deviceIdHash();
        Map loaded = loadState();
        // Copied into a mutable map so later steps can add or remove keys before saveState.
        LinkedHashMap<String, Object> state = new LinkedHashMap<String, Object>(loaded);
        Object hwidAny = state.get("hwid");
        String hwidSalvo = hwidAny instanceof String ? (String)hwidAny : null;
        // A saved hwid belonging to another device blocks use outright, before any date or licence
        // checks.
        if (hwidSalvo != null && !hwidSalvo.equals(devIdStr)) {
            return new LicencaResult("invalid", "HWID alterado. Contate o desenvolvedor.", 0, devIdStr, true);
        }
        Object tsAny = state.get("_ts");
        String ts = (String)(tsAny instanceof String ? (String)tsAny : null);
        if (ts != null) {
            Object integrityAny = state.get("_ts_h");
            String integrity = (String)(integrityAny instanceof String ? (String)integrityAny : null);
            if (integrity != null) {
                // The key is the device-id hash, the same value as hwidHash, so a timestamp copied
                // from another device fails this comparison.
                String expected = hmacSha256((String)ts, deviceIdHash());
                if (!integrity.equals(expected)) {
                    return new LicencaResult("invalid", "Data violada. Sistema comprometido.", 0, devIdStr, true);
                }
                Date lastTs;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    lastTs = sdf.parse((String)ts);
                } catch (Exception e) {
                    return new LicencaResult("invalid", "Data violada. Sistema comprometido.", 0, devIdStr, true);
                }
                long now = new Date().getTime();
                // Relogio atrasado mais de 1 hora em relacao ao ultimo carimbo salvo
                if (lastTs == null || (now - lastTs.getTime()) < -3600000L) {
                    return new LicencaResult("invalid", "Data violada. Sistema comprometido.", 0, devIdStr, true);
                }
            }
        }
        // A saved hwid without a first_run means the state was partly cleared, so no fresh trial
        // is granted.
        if (hwidSalvo != null && !state.containsKey("first_run")) {
            return new LicencaResult("invalid", "Esta máquina já foi utilizada. Licença necessária.", 0, devIdStr, true);
        }
        // First run: this records the hwid, the start time and a signed timestamp, then saves the
        // state and grants the full 30 days.
        if (!state.containsKey("first_run")) {
            state.put("hwid", devIdStr);
            String firstRun = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
            state.put("first_run", firstRun);
            Object frAny = state.get("first_run");
            frAny.getClass();
            state.put("_ts", (String)frAny);
            Object tsAny2 = state.get("_ts");
            tsAny2.getClass();
            state.put("_ts_h", hmacSha256((String)tsAny2, hwidHash));
            saveState(state);
            return new LicencaResult("trial", "Primeira execucao. Trial de 30 dias.", 30, devIdStr, false);
        }
        Object codigoAny = state.get("licenca");
        String codigoSalvo = codigoAny instanceof String ? (String)codigoAny : null;
        // A stored licence is Base64 text which, once decoded, must split on "|" into exactly
        // three parts: hwid, expiry as yyyy-MM-dd, and a Base64 signature over "hwid|expiry".
        if (codigoSalvo != null) {
            try {
                byte[] licBytes = android.util.Base64.decode(codigoSalvo, android.util.Base64.DEFAULT);
                licBytes.getClass();
                String licStr = new String(licBytes, x6.a_2.a);
                List<String> partes = e_2.g0(licStr, new String[]{"|"});
                if (partes.size() == 3) {
                    String lHwid = partes.get(0);
                    String lValidade = partes.get(1);
                    String lAssinaturaB64 = partes.get(2);
                    byte[] assinatura = android.util.Base64.decode(lAssinaturaB64, android.util.Base64.DEFAULT);
                    String data = lHwid + "|" + lValidade;
                    byte[] dataBytes = data.getBytes(x6.a_2.a);
                    dataBytes.getClass();
                    // A licence issued for another device id, or one with a bad signature, is
                    // ignored here and falls through to the trial calculation below.
                    if (q6.h_2.a(lHwid, devIdStr)) {
                        assinatura.getClass();
                        if (verifySignature(dataBytes, assinatura)) {
                            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date validade = dateFmt.parse(lValidade);
                            String hoje = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                            // Comparing yyyy-MM-dd strings orders them by date, so the expiry day
                            // itself still counts as licensed, with 0 days remaining.
                            if (hoje.compareTo(lValidade) <= 0) {
                                Date hojeDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(hoje);
                                validade.getClass();
                                long diffMillis = validade.getTime() - hojeDate.getTime();
                                // Both dates are midnight-parsed days. For example, an expiry 10
                                // days after today gives 864000000 ms, and 864000000 / 86400000 =
                                // 10.
                                int restantes = (int)(diffMillis / 86400000);
                                String nowIso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
                                state.put("_ts", nowIso);
                                Object tsAny3 = state.get("_ts");
                                tsAny3.getClass();
                                state.put("_ts_h", hmacSha256((String)tsAny3, hwidHash));
                                saveState(state);
                                return new LicencaResult("licenciado", "Licenciado ate " + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(validade) + " (" + restantes + " dia(s)).", restantes, devIdStr, false);
                            }
                            // Removing the expired licence means the next check skips the licence
                            // branch and is decided by the trial dates.
                            state.remove("licenca");
                            saveState(state);
                            return new LicencaResult("expirado", "Licença expirada em " + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(validade), 0, devIdStr, true);
                        }
                    }
                }
            } catch (Exception ignored) {}
        }
        Object frAny2 = state.get("first_run");
        frAny2.getClass();
        String firstRunStr = (String)frAny2;
        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date fr = fmt2.parse(firstRunStr);
        long nowMs = new Date().getTime();
        long frMs = fr.getTime();
        // Whole days elapsed, truncated. For example, 30 days and 23 hours after first run gives
        // 30, which is still a trial with 0 left; 31 days gives 31, which expires the trial.
        int diasUso = (int)((nowMs - frMs) / 86400000);
        if (diasUso <= 30) {
            int restante = 30 - diasUso;
            String nowIso2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
            state.put("_ts", nowIso2);
            Object tsAny4 = state.get("_ts");
            tsAny4.getClass();
            state.put("_ts_h", hmacSha256((String)tsAny4, hwidHash));
            // The timestamp is refreshed only on accepted results, so the rollback check compares
            // against the last successful run.
            saveState(state);
            return new LicencaResult("trial", v5.a_2.b(restante, "Trial: ", " dia(s) restante(s)."), restante, devIdStr, false);
        }
        // An expired trial is not saved, so the state keeps its last accepted timestamp.
        return new LicencaResult("expirado", "Trial de 30 dias expirou.", 0, devIdStr, true);
    }

    /**
     * Calcula o HMAC-SHA256 (hex) de data com a chave informada.
     * Usado para proteger o carimbo de data salvo no estado.
     */
    public static String hmacSha256(String data, String key) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        byte[] keyBytes = key.getBytes(x6.a_2.a);
        keyBytes.getClass();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA256");
        mac.init(keySpec);
        byte[] dataBytes = data.getBytes(x6.a_2.a);
        dataBytes.getClass();
        byte[] resultBytes = mac.doFinal(dataBytes);
        resultBytes.getClass();
        // Output depends only on data and key, so checkLicense can recompute it to compare with
        // the stored _ts_h.
        return e6.h_2.S(resultBytes, "", new h_2(9), 30);
    }

    /**
     * Helper para checar features especificas.
     */
    public static boolean isFeatureAllowed(String feature) throws IOException, InvalidKeyException, NoSuchAlgorithmException, ParseException {
        // The first call runs checkLicense and stores the result; later calls reuse it without
        // rechecking dates or storage.
        LicencaResult result = cachedResult;
        if (result == null) {
            LicencaResult checked = checkLicense();
            cachedResult = checked;
            result = checked;
        }
        // Licenciado libera tudo; senao, so nega a feature cuja restricao vale true
        if (q6.h_2.a(result.status, "licenciado")) return true;
        // Only a flag equal to Boolean.TRUE denies a feature; names missing from the map return
        // null and are allowed.
        return !q6.h_2.a(result.restrictions.get(feature), Boolean.TRUE);
    }
}
