package com.jalmedex.capestudio.uddi.server;

import com.jalmedex.uddi.api.exception.UDDIException;

/**
 * Stand-in for the maker's class for the UDDI v2 dispositionReport, which can't be had. The
 * registry throws it for an error, and returns it with errno 0 (E_success) from the calls whose
 * reply is a report.
 */
public class DispositionReport extends UDDIException {
    private int errno;
    private String errCode;

    public DispositionReport(int anErrno, String anErrCode, String anErrInfo) {
        super(anErrInfo);
        errno = anErrno;
        errCode = anErrCode;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrCode() {
        return errCode;
    }
}
