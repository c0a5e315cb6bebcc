<?xml version="1.0" encoding="UTF-8"?>
<!--
  The search pages: the general and category search forms, the lists of businesses, services and
  tModels with their paging, the detail pages, and the registry's errors. Input is the XML that
  XMLStreamer writes, or an empty GeneralSearchForm / CategorySearchForm.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="uddiCommon.xsl"/>
  <xsl:output method="html" encoding="ISO-8859-1"/>

  <!-- generalSearch or categorySearch: which form, and where its links and forms post back. -->
  <xsl:param name="navigation"/>
  <xsl:param name="search_results"/>
  <xsl:param name="resultNext"/>
  <xsl:param name="resultPrevious"/>
  <!-- startOnly, start, middle, end or no_results -->
  <xsl:param name="pagePosition"/>
  <!-- the find that a list comes from, such as find_business -->
  <xsl:param name="dataType"/>

  <xsl:variable name="servlet">
    <xsl:choose>
      <xsl:when test="$navigation = 'categorySearch'">CategorySearch</xsl:when>
      <xsl:otherwise>Search</xsl:otherwise>
    </xsl:choose>
  </xsl:variable>

  <xsl:template match="/">
    <html>
      <head><title>UDDI registry search</title></head>
      <body>
        <p>
          <a href="Search">Search</a> |
          <a href="CategorySearch">Category search</a> |
          <a href="Taxonomy?app=categorySearch">Browse taxonomies</a> |
          <a href="index.html">Publish</a>
        </p>
        <xsl:apply-templates select="*"/>
      </body>
    </html>
  </xsl:template>

  <!-- ============================================================== forms -->

  <xsl:template match="GeneralSearchForm">
    <h1>Search</h1>
    <xsl:call-template name="findForm">
      <xsl:with-param name="actionType">find_business</xsl:with-param>
      <xsl:with-param name="title">Find businesses</xsl:with-param>
      <xsl:with-param name="searchTypes">
        <option value="name">by name</option>
        <option value="DUNS">by D-U-N-S number</option>
        <option value="ThomasRegistry">by Thomas Register supplier ID</option>
        <option value="NAICS">by NAICS code</option>
        <option value="UNSPSC31">by UNSPSC 3.1 code</option>
        <option value="UDDITYPES">by uddi-org:types value</option>
        <option value="ISO3166">by ISO 3166 code</option>
        <option value="discoveryURLs">by discovery URL</option>
      </xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="findForm">
      <xsl:with-param name="actionType">find_service</xsl:with-param>
      <xsl:with-param name="title">Find services</xsl:with-param>
      <xsl:with-param name="searchTypes">
        <option value="name">by name</option>
        <option value="UNSPSC31">by UNSPSC 3.1 code</option>
        <option value="UDDITYPES">by uddi-org:types value</option>
        <option value="ISO3166">by ISO 3166 code</option>
      </xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="findForm">
      <xsl:with-param name="actionType">find_tModel</xsl:with-param>
      <xsl:with-param name="title">Find tModels</xsl:with-param>
      <xsl:with-param name="searchTypes">
        <option value="name">by name</option>
        <option value="UNSPSC31">by UNSPSC 3.1 code</option>
        <option value="UDDITYPES">by uddi-org:types value</option>
      </xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template name="findForm">
    <xsl:param name="actionType"/>
    <xsl:param name="title"/>
    <xsl:param name="searchTypes"/>
    <h2><xsl:value-of select="$title"/></h2>
    <form method="post" action="Search">
      <input type="hidden" name="actionType" value="{$actionType}"/>
      <select name="searchType"><xsl:copy-of select="$searchTypes"/></select>
      <input type="text" name="pattern" size="40"/>
      <input type="submit" value="Find"/>
      <br/>
      <xsl:call-template name="qualifierFields"/>
    </form>
  </xsl:template>

  <!-- maxrows and the find qualifiers, as createFindQualifiers reads them -->
  <xsl:template name="qualifierFields">
    Rows:
    <select name="maxrows">
      <option value="unlimited">unlimited</option>
      <option value="10">10</option>
      <option value="50">50</option>
      <option value="100">100</option>
    </select>
    <input type="checkbox" name="exactNameMatch"/> exact name
    <input type="checkbox" name="caseSensitiveMatch"/> case sensitive
    Sort by name:
    <select name="sortByName">
      <option value="">-</option>
      <option value="sortByNameAsc">ascending</option>
      <option value="sortByNameDesc">descending</option>
    </select>
    by date:
    <select name="sortByDate">
      <option value="">-</option>
      <option value="sortByDateAsc">ascending</option>
      <option value="sortByDateDesc">descending</option>
    </select>
  </xsl:template>

  <xsl:template match="CategorySearchForm">
    <h1>Category search</h1>
    <h2>Category bag</h2>
    <xsl:choose>
      <xsl:when test="categoryBag/keyedReference">
        <table border="1">
          <tr><th>Taxonomy</th><th>Name</th><th>Value</th><th></th></tr>
          <xsl:for-each select="categoryBag/keyedReference">
            <tr>
              <td><xsl:call-template name="tModelName"><xsl:with-param name="key" select="@tModelKey"/></xsl:call-template></td>
              <td><xsl:value-of select="@keyName"/></td>
              <td><xsl:value-of select="@keyValue"/></td>
              <td><a href="CategorySearch?actionType=remove&amp;index={position() - 1}">remove</a></td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:when test="categoryBag"><p>The category bag is empty.</p></xsl:when>
    </xsl:choose>

    <h2>Add a category</h2>
    <p><a href="Taxonomy?app=categorySearch">Pick a code from a taxonomy</a>, or type it:</p>
    <form method="get" action="CategorySearch">
      <input type="hidden" name="actionType" value="add"/>
      <select name="searchType">
        <option value="NAICS">NAICS</option>
        <option value="UNSPSC31">UNSPSC 3.1</option>
        <option value="UDDITYPES">uddi-org:types</option>
        <option value="ISO3166">ISO 3166</option>
      </select>
      Name <input type="text" name="keyName"/>
      Value <input type="text" name="keyValue"/>
      <input type="submit" value="Add"/>
    </form>

    <h2>Find with the category bag</h2>
    <form method="post" action="CategorySearch">
      <select name="actionType">
        <option value="find_business">businesses</option>
        <option value="find_service">services</option>
        <option value="find_tModel">tModels</option>
      </select>
      <input type="submit" value="Find"/>
      <br/>
      <xsl:call-template name="qualifierFields"/>
    </form>
  </xsl:template>

  <!-- ============================================================== lists -->

  <xsl:template name="resultHeader">
    <h2><xsl:value-of select="$search_results"/></h2>
    <xsl:if test="$pagePosition = 'middle' or $pagePosition = 'end'">
      <a href="{$servlet}?actionType=scroll&amp;id={$resultPrevious}&amp;type={$dataType}">Previous</a>
      <xsl:text> </xsl:text>
    </xsl:if>
    <xsl:if test="$pagePosition = 'start' or $pagePosition = 'middle'">
      <a href="{$servlet}?actionType=scroll&amp;id={$resultNext}&amp;type={$dataType}">Next</a>
    </xsl:if>
  </xsl:template>

  <xsl:template match="businessList">
    <h1>Businesses</h1>
    <xsl:call-template name="resultHeader"/>
    <table border="1">
      <xsl:for-each select="businessInfos/businessInfo">
        <tr>
          <td><a href="Search?actionType=get_businessDetail&amp;businessKey={@businessKey}"><xsl:value-of select="name"/></a></td>
          <td><xsl:value-of select="description"/></td>
          <td>
            <xsl:for-each select="serviceInfos/serviceInfo">
              <a href="Search?actionType=get_serviceDetail&amp;serviceKey={@serviceKey}"><xsl:value-of select="name"/></a><br/>
            </xsl:for-each>
          </td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="serviceList">
    <h1>Services</h1>
    <xsl:call-template name="resultHeader"/>
    <table border="1">
      <xsl:for-each select="serviceInfos/serviceInfo">
        <tr>
          <td><a href="Search?actionType=get_serviceDetail&amp;serviceKey={@serviceKey}"><xsl:value-of select="name"/></a></td>
          <td><a href="Search?actionType=get_businessDetail&amp;businessKey={@businessKey}">business</a></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="tModelList">
    <h1>tModels</h1>
    <xsl:call-template name="resultHeader"/>
    <table border="1">
      <xsl:for-each select="tModelInfos/tModelInfo">
        <tr>
          <td><a href="Search?actionType=get_tModelDetail&amp;tModelKey={@tModelKey}"><xsl:value-of select="name"/></a></td>
          <td><xsl:value-of select="@tModelKey"/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <!-- ============================================================== details -->

  <xsl:template match="businessEntity">
    <h1>Business: <xsl:value-of select="name"/></h1>
    <p>Key: <xsl:value-of select="@businessKey"/></p>
    <xsl:apply-templates select="description"/>

    <h2>Contacts</h2>
    <xsl:for-each select="contacts/contact">
      <h3><xsl:value-of select="personName"/> (<xsl:value-of select="@useType"/>)</h3>
      <xsl:apply-templates select="description"/>
      <xsl:for-each select="email">
        <p>Email: <a href="mailto:{.}"><xsl:value-of select="."/></a><xsl:if test="string(@useType)"> (<xsl:value-of select="@useType"/>)</xsl:if></p>
      </xsl:for-each>
      <xsl:for-each select="phone">
        <p>Phone: <xsl:value-of select="."/><xsl:if test="string(@useType)"> (<xsl:value-of select="@useType"/>)</xsl:if></p>
      </xsl:for-each>
      <xsl:for-each select="address">
        <p>Address <xsl:value-of select="@useType"/>:
          <xsl:for-each select="addressLine[string(.)]"><br/><xsl:value-of select="."/></xsl:for-each>
        </p>
      </xsl:for-each>
    </xsl:for-each>

    <h2>Discovery URLs</h2>
    <xsl:for-each select="discoveryURLs/discoveryURL">
      <p><a href="{.}"><xsl:value-of select="."/></a><xsl:if test="string(@useType)"> (<xsl:value-of select="@useType"/>)</xsl:if></p>
    </xsl:for-each>

    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="title">Identifiers</xsl:with-param>
      <xsl:with-param name="references" select="identifierBag/keyedReference"/>
    </xsl:call-template>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="title">Categories</xsl:with-param>
      <xsl:with-param name="references" select="categoryBag/keyedReference"/>
    </xsl:call-template>

    <h2>Services</h2>
    <xsl:for-each select="businessServices/businessService">
      <p><a href="Search?actionType=get_serviceDetail&amp;serviceKey={@serviceKey}"><xsl:value-of select="name"/></a></p>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="businessService">
    <h1>Service: <xsl:value-of select="name"/></h1>
    <p>Key: <xsl:value-of select="@serviceKey"/></p>
    <p><a href="Search?actionType=get_businessDetail&amp;businessKey={@businessKey}">Its business</a></p>
    <xsl:apply-templates select="description"/>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="title">Categories</xsl:with-param>
      <xsl:with-param name="references" select="categoryBag/keyedReference"/>
    </xsl:call-template>
    <h2>Binding templates</h2>
    <xsl:for-each select="bindingTemplates/bindingTemplate">
      <p>
        <a href="Search?actionType=get_bindingDetail&amp;bindingKey={@bindingKey}"><xsl:value-of select="accessPoint"/></a>
        <xsl:text> </xsl:text><xsl:value-of select="description"/>
      </p>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="bindingTemplate">
    <h1>Binding template</h1>
    <p>Key: <xsl:value-of select="@bindingKey"/></p>
    <p><a href="Search?actionType=get_serviceDetail&amp;serviceKey={@serviceKey}">Its service</a></p>
    <xsl:apply-templates select="description"/>
    <xsl:if test="accessPoint">
      <p>Access point (<xsl:value-of select="accessPoint/@URLType"/>): <xsl:value-of select="accessPoint"/></p>
    </xsl:if>
    <xsl:if test="string(hostingRedirector/@bindingKey)">
      <p>Hosting redirector: <a href="Search?actionType=get_bindingDetail&amp;bindingKey={hostingRedirector/@bindingKey}"><xsl:value-of select="hostingRedirector/@bindingKey"/></a></p>
    </xsl:if>
    <h2>tModel instance infos</h2>
    <xsl:for-each select="tModelInstanceDetails/tModelInstanceInfo">
      <h3>
        <a href="Search?actionType=get_tModelDetail&amp;tModelKey={@tModelKey}">
          <xsl:call-template name="tModelName"><xsl:with-param name="key" select="@tModelKey"/></xsl:call-template>
        </a>
      </h3>
      <xsl:apply-templates select="description"/>
      <xsl:for-each select="instanceDetails">
        <xsl:apply-templates select="description"/>
        <xsl:if test="string(instanceParms)"><p>Instance parameters: <xsl:value-of select="instanceParms"/></p></xsl:if>
        <xsl:apply-templates select="overviewDoc"/>
      </xsl:for-each>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="tModel">
    <h1>tModel: <xsl:value-of select="name"/></h1>
    <p>Key: <xsl:value-of select="@tModelKey"/></p>
    <xsl:apply-templates select="description"/>
    <xsl:apply-templates select="overviewDoc"/>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="title">Identifiers</xsl:with-param>
      <xsl:with-param name="references" select="identifierBag/keyedReference"/>
    </xsl:call-template>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="title">Categories</xsl:with-param>
      <xsl:with-param name="references" select="categoryBag/keyedReference"/>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="description">
    <xsl:if test="string(.)"><p><xsl:value-of select="."/></p></xsl:if>
  </xsl:template>

  <xsl:template match="overviewDoc">
    <p>Overview document:
      <a href="{overviewURL}"><xsl:value-of select="overviewURL"/></a>
      <xsl:text> </xsl:text><xsl:value-of select="description"/>
    </p>
  </xsl:template>

  <xsl:template name="keyedReferences">
    <xsl:param name="title"/>
    <xsl:param name="references"/>
    <h2><xsl:value-of select="$title"/></h2>
    <xsl:if test="$references">
      <table border="1">
        <tr><th>tModel</th><th>Name</th><th>Value</th></tr>
        <xsl:for-each select="$references">
          <tr>
            <td><xsl:call-template name="tModelName"><xsl:with-param name="key" select="@tModelKey"/></xsl:call-template></td>
            <td><xsl:value-of select="@keyName"/></td>
            <td><xsl:value-of select="@keyValue"/></td>
          </tr>
        </xsl:for-each>
      </table>
    </xsl:if>
  </xsl:template>

  <!-- ============================================================== errors -->

  <xsl:template match="dispositionReport">
    <h1>The registry reported an error</h1>
    <xsl:for-each select="result">
      <p><xsl:value-of select="errInfo/@errCode"/> (<xsl:value-of select="@errno"/>): <xsl:value-of select="errInfo"/></p>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
