/*
 * Holds a shared default code and the status vocabularies used across the app as enums. Each enum
 * except FaultReportStatus stores an explicit string, returned by getStatus(), that equals its
 * constant name in all cases but one. FaultReportStatus has only its constant names.
 */
package net.torlevia.parkplace.utils;

public class Constants {
    public static final Long defaultCode = 17L;

    public enum BicycleRackStatus {
        CONNECTED_DEVICE("CONNECTED_DEVICE"),
        CONNECTED("CONNECTED"),
        OPENED("OPENED"),
        CONNECTEDDEVICE("CONNECTEDDEVICE"),
        /**
         * The stored string drops the RECORD_ prefix, so getStatus() differs from name() here, and
         * comparisons against the string must use the shorter form.
         */
        RECORD_NEW_CONNECTED_BLUETOOTH_DEVICE("NEW_CONNECTED_BLUETOOTH_DEVICE"),
        CANNOT_CONNECTED("CANNOT_CONNECTED"),
        CANNOT_OPEN("CANNOT_OPEN"),
        CLOSED("CLOSED");

        private final String status;

        BicycleRackStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum BicycleRackLockerStatus {
        FREE_LOCKER("FREE_LOCKER"),
        TO_USE("TO_USE"),
        USED("USED"),
        RELEASED("RELEASED");

        private final String status;

        BicycleRackLockerStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum KeyCollectionStatus {
        PENDING_PAYMENT("PENDING_PAYMENT"),
        PENDING_PAYMENT_APPROVAL("PENDING_PAYMENT_APPROVAL"),
        PENDING_BOOKING("PENDING_BOOKING"),
        PENDING_COLLECTION("PENDING_COLLECTION"),
        COLLECTED("COLLECTED");

        private final String status;

        KeyCollectionStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum CreditCardStatus {
        ON_HOLD("ON_HOLD"),
        RELEASE("RELEASE");

        private final String status;

        CreditCardStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Carries no status string, so the only text form of these values is name() or toString().
     */
    public enum FaultReportStatus {
        DRAFT,
        OPENED,
        RESOLVED,
        CLOSED,
        ASSIGNED
    }
}
