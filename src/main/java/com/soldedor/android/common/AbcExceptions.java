/*
 * Checked exception types for failed network responses: an error response carrying a numeric code,
 * a null response, and a response with a null body.
 */
package com.soldedor.android.common;

public class AbcExceptions {

    private AbcExceptions() {}

    public static class ResponseErrorException extends Exception {
        /**
         * The response code given by the thrower; it is set only through the constructors.
         */
        private int code;

        public ResponseErrorException(int code) {
            super();
            this.code = code;
        }

        public ResponseErrorException(String detailMessage, int code) {
            super(detailMessage);
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    public static class ResponseNullException extends Exception {

        public ResponseNullException() {
            super();
        }

        public ResponseNullException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ResponseBodyNullException extends Exception {

        public ResponseBodyNullException() {
            super();
        }

        public ResponseBodyNullException(String detailMessage) {
            super(detailMessage);
        }
    }
}
