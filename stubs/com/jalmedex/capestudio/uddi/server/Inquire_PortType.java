package com.jalmedex.capestudio.uddi.server;

import java.rmi.RemoteException;

/**
 * Stand-in for the maker's UDDI v2 inquiry port type, which can't be had: the inquiry calls the
 * application makes.
 */
public interface Inquire_PortType {
    BusinessList find_business(Find_business aFind) throws RemoteException, DispositionReport;

    ServiceList find_service(Find_service aFind) throws RemoteException, DispositionReport;

    TModelList find_tModel(Find_tModel aFind) throws RemoteException, DispositionReport;

    BusinessDetail get_businessDetail(Get_businessDetail aGet) throws RemoteException, DispositionReport;

    ServiceDetail get_serviceDetail(Get_serviceDetail aGet) throws RemoteException, DispositionReport;

    BindingDetail get_bindingDetail(Get_bindingDetail aGet) throws RemoteException, DispositionReport;

    TModelDetail get_tModelDetail(Get_tModelDetail aGet) throws RemoteException, DispositionReport;
}
