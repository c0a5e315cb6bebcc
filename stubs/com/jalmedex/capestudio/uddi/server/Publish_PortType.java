package com.jalmedex.capestudio.uddi.server;

import java.rmi.RemoteException;

/**
 * Stand-in for the maker's UDDI v2 publish port type, which can't be had: the publish calls the
 * application makes.
 */
public interface Publish_PortType {
    AuthToken get_authToken(Get_authToken aGet) throws RemoteException, DispositionReport;

    DispositionReport discard_authToken(Discard_authToken aDiscard) throws RemoteException, DispositionReport;

    RegisteredInfo get_registeredInfo(Get_registeredInfo aGet) throws RemoteException, DispositionReport;

    BusinessDetail save_business(Save_business aSave) throws RemoteException, DispositionReport;

    TModelDetail save_tModel(Save_tModel aSave) throws RemoteException, DispositionReport;

    DispositionReport delete_business(Delete_business aDelete) throws RemoteException, DispositionReport;

    DispositionReport delete_tModel(Delete_tModel aDelete) throws RemoteException, DispositionReport;
}
