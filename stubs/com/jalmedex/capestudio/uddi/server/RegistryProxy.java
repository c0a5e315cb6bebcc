package com.jalmedex.capestudio.uddi.server;

import com.jalmedex.capeconnect.soap.proxy.dynamic.DynSoapProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the maker's SOAP proxies and the UDDI v2 registry behind them, which can't be had:
 * a small registry kept in memory, one store for the whole application, that serves the inquiry
 * and publish calls the application makes. Publishers and their passwords are listed in
 * registry-publishers.properties (stubs/). Objects are copied in and out, so what a caller edits
 * changes the registry only when it is saved.
 */
class RegistryProxy extends DynSoapProxy implements Inquire_PortType, Publish_PortType {
    private static final String PUBLISHERS = "/registry-publishers.properties";

    /** Saved businesses and tModels by key. */
    private static final Map BUSINESSES = new HashMap();
    private static final Map TMODELS = new HashMap();
    /** Publisher of each authInfo handed out and not discarded. */
    private static final Map TOKENS = new HashMap();
    /** Counts the saves, so that a later save sorts after an earlier one. */
    private static long saves = 0;

    RegistryProxy(URL anEndpoint) {
        super(anEndpoint);
    }

    /** A saved object with its publisher and the number of the save that stored it. */
    private static class Entry {
        Object value;
        String owner;
        long saved;

        Entry(Object aValue, String anOwner) {
            value = aValue;
            owner = anOwner;
            saved = ++saves;
        }
    }

    /** One result of a find, with what it is sorted on. */
    private static class Found {
        Object info;
        String name;
        long saved;

        Found(Object anInfo, String aName, long aSaved) {
            info = anInfo;
            name = aName == null ? "" : aName;
            saved = aSaved;
        }
    }

    // ---------------------------------------------------------------- publish

    public AuthToken get_authToken(Get_authToken aGet) throws DispositionReport {
        Properties publishers = new Properties();
        try {
            InputStream in = RegistryProxy.class.getResourceAsStream(PUBLISHERS);
            publishers.load(in);
            in.close();
        } catch (IOException e) {
            throw new DispositionReport(10500, "E_fatalError", "Can't read the publishers : " + e.getMessage());
        }
        String password = aGet.getUserID() == null ? null : publishers.getProperty(aGet.getUserID());
        if (password == null || !password.equals(aGet.getCred())) {
            throw new DispositionReport(10150, "E_unknownUser", "Unknown user or wrong password : " + aGet.getUserID());
        }
        AuthToken result = new AuthToken();
        result.setAuthInfo("authToken:" + UUID.randomUUID().toString().toUpperCase());
        result.setGeneric(aGet.getGeneric());
        result.setOperator(getOperator());
        synchronized (TOKENS) {
            TOKENS.put(result.getAuthInfo(), aGet.getUserID());
        }
        return result;
    }

    public DispositionReport discard_authToken(Discard_authToken aDiscard) throws DispositionReport {
        publisherOf(aDiscard.getAuthInfo());
        synchronized (TOKENS) {
            TOKENS.remove(aDiscard.getAuthInfo());
        }
        return success();
    }

    public RegisteredInfo get_registeredInfo(Get_registeredInfo aGet) throws DispositionReport {
        String publisher = publisherOf(aGet.getAuthInfo());
        List businesses = new ArrayList();
        List tModels = new ArrayList();
        synchronized (BUSINESSES) {
            for (Iterator i = BUSINESSES.values().iterator(); i.hasNext();) {
                Entry entry = (Entry) i.next();
                if (entry.owner.equals(publisher)) {
                    businesses.add(businessFound((BusinessEntity) entry.value, entry.saved));
                }
            }
            for (Iterator i = TMODELS.values().iterator(); i.hasNext();) {
                Entry entry = (Entry) i.next();
                if (entry.owner.equals(publisher)) {
                    tModels.add(tModelFound((TModel) entry.value, entry.saved));
                }
            }
        }
        RegisteredInfo result = new RegisteredInfo();
        result.setGeneric(aGet.getGeneric());
        result.setOperator(getOperator());
        BusinessInfos businessInfos = new BusinessInfos();
        businessInfos.setBusinessInfo((BusinessInfo[]) sorted(businesses, null, 0, new BusinessInfo[0]));
        result.setBusinessInfos(businessInfos);
        TModelInfos tModelInfos = new TModelInfos();
        tModelInfos.setTModelInfo((TModelInfo[]) sorted(tModels, null, 0, new TModelInfo[0]));
        result.setTModelInfos(tModelInfos);
        return result;
    }

    /**
     * Saves each entity: an empty key asks for a new one, an existing key must be the caller's.
     * Services and bindings with an empty key get one too, and carry their parent's key. The
     * saved entity replaces the old one with all its services.
     */
    public BusinessDetail save_business(Save_business aSave) throws DispositionReport {
        String publisher = publisherOf(aSave.getAuthInfo());
        BusinessEntity[] entities = (BusinessEntity[]) copy(aSave.getBusinessEntity());
        synchronized (BUSINESSES) {
            for (int i = 0; entities != null && i < entities.length; i++) {
                checkOwner(BUSINESSES, entities[i].getBusinessKey(), publisher);
            }
            for (int i = 0; entities != null && i < entities.length; i++) {
                BusinessEntity entity = entities[i];
                entity.setBusinessKey(keyOrNew(entity.getBusinessKey(), ""));
                entity.setOperator(getOperator());
                entity.setAuthorizedName(publisher);
                BusinessService[] services = entity.getBusinessServices() == null ? null : entity.getBusinessServices().getBusinessService();
                for (int j = 0; services != null && j < services.length; j++) {
                    services[j].setServiceKey(keyOrNew(services[j].getServiceKey(), ""));
                    services[j].setBusinessKey(entity.getBusinessKey());
                    BindingTemplate[] bindings = services[j].getBindingTemplates() == null ? null : services[j].getBindingTemplates().getBindingTemplate();
                    for (int k = 0; bindings != null && k < bindings.length; k++) {
                        bindings[k].setBindingKey(keyOrNew(bindings[k].getBindingKey(), ""));
                        bindings[k].setServiceKey(services[j].getServiceKey());
                    }
                }
                BUSINESSES.put(entity.getBusinessKey(), new Entry(copy(entity), publisher));
            }
        }
        BusinessDetail result = new BusinessDetail();
        result.setGeneric(aSave.getGeneric());
        result.setOperator(getOperator());
        result.setBusinessEntity(entities);
        return result;
    }

    public TModelDetail save_tModel(Save_tModel aSave) throws DispositionReport {
        String publisher = publisherOf(aSave.getAuthInfo());
        TModel[] tModels = (TModel[]) copy(aSave.getTModel());
        synchronized (BUSINESSES) {
            for (int i = 0; tModels != null && i < tModels.length; i++) {
                checkOwner(TMODELS, tModels[i].getTModelKey(), publisher);
            }
            for (int i = 0; tModels != null && i < tModels.length; i++) {
                tModels[i].setTModelKey(keyOrNew(tModels[i].getTModelKey(), "uuid:"));
                tModels[i].setOperator(getOperator());
                tModels[i].setAuthorizedName(publisher);
                TMODELS.put(tModels[i].getTModelKey(), new Entry(copy(tModels[i]), publisher));
            }
        }
        TModelDetail result = new TModelDetail();
        result.setGeneric(aSave.getGeneric());
        result.setOperator(getOperator());
        result.setTModel(tModels);
        return result;
    }

    public DispositionReport delete_business(Delete_business aDelete) throws DispositionReport {
        return delete(BUSINESSES, aDelete.getBusinessKey(), publisherOf(aDelete.getAuthInfo()));
    }

    public DispositionReport delete_tModel(Delete_tModel aDelete) throws DispositionReport {
        // The tModel is removed outright, so a later get_tModelDetail for its key fails with
        // E_invalidKeyPassed. A UDDI v2 registry instead hides a deleted tModel from find_tModel
        // but still returns it, marked as deleted, from get_tModelDetail.
        return delete(TMODELS, aDelete.getTModelKey(), publisherOf(aDelete.getAuthInfo()));
    }

    private DispositionReport delete(Map aStore, String[] aKeys, String aPublisher) throws DispositionReport {
        synchronized (BUSINESSES) {
            for (int i = 0; aKeys != null && i < aKeys.length; i++) {
                if (aKeys[i] == null || aKeys[i].length() == 0) {
                    throw invalidKey(aKeys[i]);
                }
                checkOwner(aStore, aKeys[i], aPublisher);
            }
            for (int i = 0; aKeys != null && i < aKeys.length; i++) {
                aStore.remove(aKeys[i]);
            }
        }
        return success();
    }

    private static String publisherOf(String anAuthInfo) throws DispositionReport {
        synchronized (TOKENS) {
            // An authInfo here stays valid until discard_authToken removes it, however long that
            // takes. UDDI v2 also defines E_authTokenExpired for tokens that a registry has
            // expired, but this stub never raises it.
            String publisher = anAuthInfo == null ? null : (String) TOKENS.get(anAuthInfo);
            if (publisher == null) {
                throw new DispositionReport(10120, "E_authTokenRequired", "Unknown or discarded authInfo : " + anAuthInfo);
            }
            return publisher;
        }
    }

    /**
     * An empty key is new; any other must be saved already, by the same publisher.
     */
    private static void checkOwner(Map aStore, String aKey, String aPublisher) throws DispositionReport {
        if (aKey == null || aKey.length() == 0) {
            return;
        }
        Entry entry = (Entry) aStore.get(aKey);
        if (entry == null) {
            throw invalidKey(aKey);
        }
        if (!entry.owner.equals(aPublisher)) {
            throw new DispositionReport(10140, "E_userMismatch", aKey + " was saved by another publisher");
        }
    }

    private static String keyOrNew(String aKey, String aPrefix) {
        if (aKey != null && aKey.length() > 0) {
            return aKey;
        }
        return aPrefix + UUID.randomUUID().toString().toUpperCase();
    }

    // ---------------------------------------------------------------- inquiry

    public BusinessList find_business(Find_business aFind) {
        // Only exactNameMatch, caseSensitiveMatch and the sortBy qualifiers have any effect in
        // this stub. Other UDDI v2 qualifiers, such as orAllKeys, andAllKeys or
        // combineCategoryBags, are accepted but change neither the matching nor the order.
        List qualifiers = qualifiers(aFind.getFindQualifiers());
        List found = new ArrayList();
        synchronized (BUSINESSES) {
            for (Iterator i = BUSINESSES.values().iterator(); i.hasNext();) {
                Entry entry = (Entry) i.next();
                BusinessEntity entity = (BusinessEntity) entry.value;
                if (namesMatch(aFind.getName(), entity.getName(), qualifiers)
                        && anyIdentifierMatches(aFind.getIdentifierBag(), entity.getIdentifierBag())
                        && allCategoriesMatch(aFind.getCategoryBag(), entity.getCategoryBag())
                        && anyURLMatches(aFind.getDiscoveryURLs(), entity.getDiscoveryURLs())) {
                    found.add(businessFound(entity, entry.saved));
                }
            }
        }
        BusinessList result = new BusinessList();
        result.setGeneric(aFind.getGeneric());
        result.setOperator(getOperator());
        result.setTruncated(String.valueOf(aFind.getMaxRows() > 0 && found.size() > aFind.getMaxRows()));
        BusinessInfos infos = new BusinessInfos();
        infos.setBusinessInfo((BusinessInfo[]) sorted(found, qualifiers, aFind.getMaxRows(), new BusinessInfo[0]));
        result.setBusinessInfos(infos);
        return result;
    }

    /**
     * Searches the services of every business, or of one business when a businessKey other than
     * "%" is given.
     */
    public ServiceList find_service(Find_service aFind) {
        List qualifiers = qualifiers(aFind.getFindQualifiers());
        String businessKey = aFind.getBusinessKey();
        boolean anyBusiness = businessKey == null || businessKey.length() == 0 || businessKey.equals("%");
        List found = new ArrayList();
        synchronized (BUSINESSES) {
            for (Iterator i = BUSINESSES.values().iterator(); i.hasNext();) {
                Entry entry = (Entry) i.next();
                BusinessEntity entity = (BusinessEntity) entry.value;
                if (!anyBusiness && !entity.getBusinessKey().equals(businessKey)) {
                    continue;
                }
                BusinessService[] services = servicesOf(entity);
                for (int j = 0; j < services.length; j++) {
                    if (namesMatch(aFind.getName(), services[j].getName(), qualifiers)
                            && allCategoriesMatch(aFind.getCategoryBag(), services[j].getCategoryBag())) {
                        found.add(new Found(serviceInfo(services[j]), firstName(services[j].getName()), entry.saved));
                    }
                }
            }
        }
        ServiceList result = new ServiceList();
        result.setGeneric(aFind.getGeneric());
        result.setOperator(getOperator());
        result.setTruncated(String.valueOf(aFind.getMaxRows() > 0 && found.size() > aFind.getMaxRows()));
        ServiceInfos infos = new ServiceInfos();
        infos.setServiceInfo((ServiceInfo[]) sorted(found, qualifiers, aFind.getMaxRows(), new ServiceInfo[0]));
        result.setServiceInfos(infos);
        return result;
    }

    public TModelList find_tModel(Find_tModel aFind) {
        List qualifiers = qualifiers(aFind.getFindQualifiers());
        Name[] names = aFind.getName() == null ? null : new Name[] {aFind.getName()};
        List found = new ArrayList();
        synchronized (BUSINESSES) {
            for (Iterator i = TMODELS.values().iterator(); i.hasNext();) {
                Entry entry = (Entry) i.next();
                TModel tModel = (TModel) entry.value;
                if (namesMatch(names, new Name[] {tModel.getName()}, qualifiers)
                        && allCategoriesMatch(aFind.getCategoryBag(), tModel.getCategoryBag())) {
                    found.add(tModelFound(tModel, entry.saved));
                }
            }
        }
        TModelList result = new TModelList();
        result.setGeneric(aFind.getGeneric());
        result.setOperator(getOperator());
        result.setTruncated(String.valueOf(aFind.getMaxRows() > 0 && found.size() > aFind.getMaxRows()));
        TModelInfos infos = new TModelInfos();
        infos.setTModelInfo((TModelInfo[]) sorted(found, qualifiers, aFind.getMaxRows(), new TModelInfo[0]));
        result.setTModelInfos(infos);
        return result;
    }

    public BusinessDetail get_businessDetail(Get_businessDetail aGet) throws DispositionReport {
        BusinessDetail result = new BusinessDetail();
        result.setGeneric(aGet.getGeneric());
        result.setOperator(getOperator());
        result.setBusinessEntity((BusinessEntity[]) copy(lookUp(BUSINESSES, aGet.getBusinessKey(), new BusinessEntity[0])));
        return result;
    }

    public TModelDetail get_tModelDetail(Get_tModelDetail aGet) throws DispositionReport {
        TModelDetail result = new TModelDetail();
        result.setGeneric(aGet.getGeneric());
        result.setOperator(getOperator());
        result.setTModel((TModel[]) copy(lookUp(TMODELS, aGet.getTModelKey(), new TModel[0])));
        return result;
    }

    public ServiceDetail get_serviceDetail(Get_serviceDetail aGet) throws DispositionReport {
        Map services = new HashMap();
        synchronized (BUSINESSES) {
            for (Iterator i = BUSINESSES.values().iterator(); i.hasNext();) {
                BusinessService[] all = servicesOf((BusinessEntity) ((Entry) i.next()).value);
                for (int j = 0; j < all.length; j++) {
                    services.put(all[j].getServiceKey(), all[j]);
                }
            }
            ServiceDetail result = new ServiceDetail();
            result.setGeneric(aGet.getGeneric());
            result.setOperator(getOperator());
            result.setBusinessService((BusinessService[]) copy(pick(services, aGet.getServiceKey(), new BusinessService[0])));
            return result;
        }
    }

    public BindingDetail get_bindingDetail(Get_bindingDetail aGet) throws DispositionReport {
        Map bindings = new HashMap();
        synchronized (BUSINESSES) {
            for (Iterator i = BUSINESSES.values().iterator(); i.hasNext();) {
                BusinessService[] services = servicesOf((BusinessEntity) ((Entry) i.next()).value);
                for (int j = 0; j < services.length; j++) {
                    BindingTemplates templates = services[j].getBindingTemplates();
                    BindingTemplate[] all = templates == null || templates.getBindingTemplate() == null ? new BindingTemplate[0] : templates.getBindingTemplate();
                    for (int k = 0; k < all.length; k++) {
                        bindings.put(all[k].getBindingKey(), all[k]);
                    }
                }
            }
            BindingDetail result = new BindingDetail();
            result.setGeneric(aGet.getGeneric());
            result.setOperator(getOperator());
            result.setBindingTemplate((BindingTemplate[]) copy(pick(bindings, aGet.getBindingKey(), new BindingTemplate[0])));
            return result;
        }
    }

    private static Object[] lookUp(Map aStore, String[] aKeys, Object[] aType) throws DispositionReport {
        synchronized (BUSINESSES) {
            Map values = new HashMap();
            for (Iterator i = aStore.keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                values.put(key, ((Entry) aStore.get(key)).value);
            }
            return pick(values, aKeys, aType);
        }
    }

    /**
     * The objects of the keys asked for, in their order; an unknown key is an error.
     */
    private static Object[] pick(Map aValues, String[] aKeys, Object[] aType) throws DispositionReport {
        List result = new ArrayList();
        for (int i = 0; aKeys != null && i < aKeys.length; i++) {
            Object value = aKeys[i] == null ? null : aValues.get(aKeys[i]);
            if (value == null) {
                throw invalidKey(aKeys[i]);
            }
            result.add(value);
        }
        return result.toArray(aType);
    }

    // ---------------------------------------------------------------- matching

    private static List qualifiers(FindQualifiers aQualifiers) {
        if (aQualifiers == null || aQualifiers.getFindQualifier() == null) {
            return new ArrayList();
        }
        return Arrays.asList(aQualifiers.getFindQualifier());
    }

    /**
     * A name asked for matches the leading part of a name, or the whole name with exactNameMatch;
     * case counts only with caseSensitiveMatch. No name asked for matches everything.
     */
    private static boolean namesMatch(Name[] anAsked, Name[] aNames, List aQualifiers) {
        if (anAsked == null || anAsked.length == 0) {
            return true;
        }
        boolean exact = aQualifiers.contains("exactNameMatch");
        boolean caseSensitive = aQualifiers.contains("caseSensitiveMatch");
        for (int i = 0; i < anAsked.length; i++) {
            String pattern = anAsked[i] == null || anAsked[i].getContent() == null ? "" : anAsked[i].getContent();
            for (int j = 0; aNames != null && j < aNames.length; j++) {
                String name = aNames[j] == null || aNames[j].getContent() == null ? "" : aNames[j].getContent();
                if (!caseSensitive) {
                    pattern = pattern.toLowerCase();
                    name = name.toLowerCase();
                }
                if (exact ? name.equals(pattern) : name.startsWith(pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** keyName takes no part in matching. */
    private static boolean sameReference(KeyedReference anAsked, KeyedReference aHeld) {
        // keyName is ignored even for references to the general_keywords taxonomy. For that
        // taxonomy, UDDI v2 compares keyName as well as keyValue.
        return anAsked.getTModelKey() != null && anAsked.getTModelKey().equalsIgnoreCase(aHeld.getTModelKey())
            && anAsked.getKeyValue() != null && anAsked.getKeyValue().equals(aHeld.getKeyValue());
    }

    private static KeyedReference[] references(CategoryBag aBag) {
        return aBag == null || aBag.getKeyedReference() == null ? new KeyedReference[0] : aBag.getKeyedReference();
    }

    private static boolean anyIdentifierMatches(IdentifierBag anAsked, IdentifierBag aHeld) {
        if (anAsked == null || anAsked.getKeyedReference() == null || anAsked.getKeyedReference().length == 0) {
            return true;
        }
        KeyedReference[] held = aHeld == null || aHeld.getKeyedReference() == null ? new KeyedReference[0] : aHeld.getKeyedReference();
        KeyedReference[] asked = anAsked.getKeyedReference();
        for (int i = 0; i < asked.length; i++) {
            for (int j = 0; j < held.length; j++) {
                if (sameReference(asked[i], held[j])) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean allCategoriesMatch(CategoryBag anAsked, CategoryBag aHeld) {
        KeyedReference[] asked = references(anAsked);
        KeyedReference[] held = references(aHeld);
        for (int i = 0; i < asked.length; i++) {
            boolean among = false;
            for (int j = 0; j < held.length && !among; j++) {
                among = sameReference(asked[i], held[j]);
            }
            if (!among) {
                return false;
            }
        }
        return true;
    }

    private static boolean anyURLMatches(DiscoveryURLs anAsked, DiscoveryURLs aHeld) {
        if (anAsked == null || anAsked.getDiscoveryURL() == null || anAsked.getDiscoveryURL().length == 0) {
            return true;
        }
        DiscoveryURL[] held = aHeld == null || aHeld.getDiscoveryURL() == null ? new DiscoveryURL[0] : aHeld.getDiscoveryURL();
        DiscoveryURL[] asked = anAsked.getDiscoveryURL();
        for (int i = 0; i < asked.length; i++) {
            for (int j = 0; j < held.length; j++) {
                if (asked[i].getContent() != null && asked[i].getContent().equals(held[j].getContent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sorted by name, ascending, unless the first sort qualifier asks otherwise; cut to the
     * first aMaxRows when that is above 0.
     */
    private static Object[] sorted(List aFound, List aQualifiers, int aMaxRows, Object[] aType) {
        String order = "sortByNameAsc";
        for (int i = 0; aQualifiers != null && i < aQualifiers.size(); i++) {
            String qualifier = (String) aQualifiers.get(i);
            if (qualifier != null && qualifier.startsWith("sortBy")) {
                order = qualifier;
                break;
            }
        }
        final boolean byDate = order.startsWith("sortByDate");
        Collections.sort(aFound, new Comparator() {
            public int compare(Object a, Object b) {
                Found one = (Found) a;
                Found other = (Found) b;
                if (byDate) {
                    return one.saved < other.saved ? -1 : (one.saved == other.saved ? 0 : 1);
                }
                return one.name.compareToIgnoreCase(other.name);
            }
        });
        if (order.endsWith("Desc")) {
            Collections.reverse(aFound);
        }
        List result = new ArrayList();
        for (int i = 0; i < aFound.size() && (aMaxRows <= 0 || i < aMaxRows); i++) {
            result.add(((Found) aFound.get(i)).info);
        }
        return result.toArray(aType);
    }

    // ---------------------------------------------------------------- replies

    private static Found businessFound(BusinessEntity anEntity, long aSaved) {
        BusinessInfo info = new BusinessInfo();
        info.setBusinessKey(anEntity.getBusinessKey());
        info.setName(anEntity.getName());
        info.setDescription(anEntity.getDescription());
        BusinessService[] services = servicesOf(anEntity);
        ServiceInfo[] serviceInfos = new ServiceInfo[services.length];
        for (int i = 0; i < services.length; i++) {
            serviceInfos[i] = serviceInfo(services[i]);
        }
        ServiceInfos holder = new ServiceInfos();
        holder.setServiceInfo(serviceInfos);
        info.setServiceInfos(holder);
        return new Found(copy(info), firstName(anEntity.getName()), aSaved);
    }

    private static ServiceInfo serviceInfo(BusinessService aService) {
        ServiceInfo info = new ServiceInfo();
        info.setServiceKey(aService.getServiceKey());
        info.setBusinessKey(aService.getBusinessKey());
        info.setName((Name[]) copy(aService.getName()));
        return info;
    }

    private static Found tModelFound(TModel aTModel, long aSaved) {
        TModelInfo info = new TModelInfo();
        info.setTModelKey(aTModel.getTModelKey());
        info.setName((Name) copy(aTModel.getName()));
        return new Found(info, aTModel.getName() == null ? null : aTModel.getName().getContent(), aSaved);
    }

    private static BusinessService[] servicesOf(BusinessEntity anEntity) {
        BusinessServices services = anEntity.getBusinessServices();
        return services == null || services.getBusinessService() == null ? new BusinessService[0] : services.getBusinessService();
    }

    private static String firstName(Name[] aNames) {
        return aNames == null || aNames.length == 0 || aNames[0] == null ? null : aNames[0].getContent();
    }

    private String getOperator() {
        return getEndpoint().getHost();
    }

    private static DispositionReport success() {
        return new DispositionReport(0, "E_success", "Success");
    }

    private static DispositionReport invalidKey(String aKey) {
        return new DispositionReport(10210, "E_invalidKeyPassed", "Unknown key : " + aKey);
    }

    /**
     * A deep copy made by serialisation; null stays null.
     */
    private static Object copy(Object anObject) {
        if (anObject == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(anObject);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException("Can't copy " + anObject + " : " + e);
        }
    }
}
