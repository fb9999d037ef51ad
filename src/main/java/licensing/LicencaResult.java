/*
 * Holds the outcome of one licence check: a status, a user message, the days left, the device id
 * it was computed for, and whether use is blocked. Every instance gets the same restriction map
 * from Licenca.restrictionFlags at construction, so two results differ only in their other fields.
 */
package licensing;

import java.util.Map;

import q6.h_2;

public final class LicencaResult {
    public final String status; // "trial", "licenciado", "expirado", "invalid"
    public final String message;
    public final int daysRemaining;
    /**
     * Licenca passes the device id here, not the licence code.
     */
    public final String code;
    public final boolean blocked;
    public final Map<String, Object> restrictions;

    public LicencaResult(String status, String mensagem, int diasRestantes, String codigo, boolean bloqueado) {
        this.status = status;
        this.message = mensagem;
        this.daysRemaining = diasRestantes;
        this.code = codigo;
        this.blocked = bloqueado;
        this.restrictions = (Map<String, Object>) Licenca.restrictionFlags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LicencaResult)) return false;
        LicencaResult that = (LicencaResult) o;
        return h_2.a(status, that.status) &&
                h_2.a(message, that.message) &&
                daysRemaining == that.daysRemaining &&
                h_2.a(code, that.code) &&
                blocked == that.blocked &&
                h_2.a(restrictions, that.restrictions);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, in the order equals compares
        // them.
        int result = status.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + Integer.hashCode(daysRemaining);
        result = 31 * result + code.hashCode();
        result = 31 * result + Boolean.hashCode(blocked);
        result = 31 * result + restrictions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LicencaResult(status=" + status + ", mensagem=" + message + ", diasRestantes=" + daysRemaining + ", codigo=" + code + ", bloqueado=" + blocked + ", restricoes=" + restrictions + ")";
    }
}
