<?xml version="1.0" encoding="UTF-8"?>
<!--
  The publishing (admin) pages. Each action of AdminServlet (servlet/admin) writes its data as XML
  and sets the parameters below; the root template draws the page frame and picks the view from
  them. Every view is one template, in the mode named after it. Links and forms go to the *.adm
  actions, relative to the context root.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="uddiCommon.xsl"/>
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:param name="navigation"/>
  <xsl:param name="registered"/>
  <xsl:param name="BusinessForm"/>
  <xsl:param name="BusinessDisplay"/>
  <xsl:param name="ContactForm"/>
  <xsl:param name="DiscoveryURLForm"/>
  <xsl:param name="IdentifierForm"/>
  <xsl:param name="CategoryForm"/>
  <xsl:param name="BusinessService"/>
  <xsl:param name="BindingTemplate"/>
  <xsl:param name="TMIInfoForm"/>
  <xsl:param name="tModelForm"/>
  <xsl:param name="tModelDisplay"/>
  <xsl:param name="canPublish"/>
  <xsl:param name="status"/>
  <xsl:param name="confirm"/>
  <xsl:param name="EditIndex"/>

  <xsl:template match="/">
    <html>
      <head><title>UDDI registry - publishing</title></head>
      <body>
        <xsl:if test="$navigation = 'adminView'">
          <p>
            <a href="BackToAdminister.adm">Administer</a> |
            <a href="Search">Search</a> |
            <a href="Logout.adm">Log out</a>
          </p>
        </xsl:if>
        <xsl:choose>
          <xsl:when test="dispositionReport/result/@errno != '0'">
            <xsl:apply-templates select="*" mode="error"/>
          </xsl:when>
          <xsl:when test="$status = 'removed'">
            <xsl:apply-templates select="*" mode="removed"/>
          </xsl:when>
          <xsl:when test="$status = 'published' and tModelDetail">
            <xsl:apply-templates select="*" mode="tModelPage"/>
          </xsl:when>
          <xsl:when test="$status = 'published'">
            <xsl:apply-templates select="*" mode="businessPage"/>
          </xsl:when>
          <xsl:when test="$confirm = 'remove'">
            <xsl:apply-templates select="*" mode="confirmRemove"/>
          </xsl:when>
          <xsl:when test="$registered = 'viewRegDetails'">
            <xsl:apply-templates select="*" mode="administer"/>
          </xsl:when>
          <xsl:when test="$BusinessForm != ''">
            <xsl:apply-templates select="*" mode="businessForm"/>
          </xsl:when>
          <xsl:when test="$BusinessDisplay = 'viewBusinessDetails'">
            <xsl:apply-templates select="*" mode="businessPage"/>
          </xsl:when>
          <xsl:when test="$ContactForm = 'viewContactForm'">
            <xsl:apply-templates select="*" mode="contactForm"/>
          </xsl:when>
          <xsl:when test="$DiscoveryURLForm = 'viewDiscoveryURLForm'">
            <xsl:apply-templates select="*" mode="discoveryURLForm"/>
          </xsl:when>
          <xsl:when test="$IdentifierForm = 'viewIdentifierForm'">
            <xsl:apply-templates select="*" mode="identifierForm"/>
          </xsl:when>
          <xsl:when test="$CategoryForm = 'viewCategoryForm'">
            <xsl:apply-templates select="*" mode="categoryForm"/>
          </xsl:when>
          <xsl:when test="$BusinessService = 'addServiceForm'">
            <xsl:apply-templates select="*" mode="addServiceForm"/>
          </xsl:when>
          <xsl:when test="$BusinessService = 'editServiceForm'">
            <xsl:apply-templates select="*" mode="servicePage"/>
          </xsl:when>
          <xsl:when test="$BindingTemplate = 'addBindingForm'">
            <xsl:apply-templates select="*" mode="addBindingForm"/>
          </xsl:when>
          <xsl:when test="$BindingTemplate = 'editBindingForm'">
            <xsl:apply-templates select="*" mode="bindingPage"/>
          </xsl:when>
          <xsl:when test="$TMIInfoForm = 'viewSearchForm'">
            <xsl:apply-templates select="*" mode="tModelSearchForm"/>
          </xsl:when>
          <xsl:when test="$TMIInfoForm = 'viewSearchResults'">
            <xsl:apply-templates select="*" mode="tModelSearchResults"/>
          </xsl:when>
          <xsl:when test="$TMIInfoForm = 'viewTMIInfoForm'">
            <xsl:apply-templates select="*" mode="tModelInstanceInfoForm"/>
          </xsl:when>
          <xsl:when test="$tModelForm != ''">
            <xsl:apply-templates select="*" mode="tModelForm"/>
          </xsl:when>
          <xsl:when test="$tModelDisplay = 'viewTModelDetails'">
            <xsl:apply-templates select="*" mode="tModelPage"/>
          </xsl:when>
          <xsl:otherwise>
            <p>Nothing to show.</p>
          </xsl:otherwise>
        </xsl:choose>
      </body>
    </html>
  </xsl:template>

  <!-- ============================================================== views -->

  <!-- The registry refused a request. -->
  <xsl:template match="dispositionReport" mode="error">
    <h1>Error</h1>
    <xsl:for-each select="result/errInfo">
      <p>The registry answered <xsl:value-of select="@errCode"/>: <xsl:value-of select="."/></p>
    </xsl:for-each>
    <p><a href="BackToAdminister.adm">Back to administer</a></p>
  </xsl:template>

  <!-- The publisher's businesses and tModels. -->
  <xsl:template match="registeredInfo" mode="administer">
    <h1>Administer</h1>
    <h2>Businesses</h2>
    <xsl:choose>
      <xsl:when test="businessInfos/businessInfo">
        <table border="1" cellpadding="3">
          <tr><th>Name</th><th>Description</th><th>Services</th><th></th></tr>
          <xsl:for-each select="businessInfos/businessInfo">
            <tr>
              <td><xsl:value-of select="name[1]"/></td>
              <td><xsl:value-of select="description[1]"/></td>
              <td><xsl:value-of select="count(serviceInfos/serviceInfo)"/></td>
              <td>
                <a href="AdministerDisplaySelectedBusinessEntity.adm?businessKey={@businessKey}">Display</a>
                <xsl:text> </xsl:text>
                <a href="AdministerRemoveSelectedBusinessEntity.adm?businessKey={@businessKey}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>No business published.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="AdministerAddBusinessEntity.adm">Add a business</a></p>
    <h2>tModels</h2>
    <xsl:choose>
      <xsl:when test="tModelInfos/tModelInfo">
        <table border="1" cellpadding="3">
          <tr><th>Name</th><th>Key</th><th></th></tr>
          <xsl:for-each select="tModelInfos/tModelInfo">
            <tr>
              <td><xsl:value-of select="name"/></td>
              <td><xsl:value-of select="@tModelKey"/></td>
              <td>
                <a href="AdministerDisplaySelectedTModel.adm?tModelKey={@tModelKey}">Display</a>
                <xsl:text> </xsl:text>
                <a href="AdministerRemoveSelectedTModel.adm?tModelKey={@tModelKey}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>No tModel published.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="AdministerAddTModel.adm">Add a tModel</a></p>
    <p><a href="Logout.adm">Log out</a></p>
  </xsl:template>

  <!-- The name and description of a new or a saved business. -->
  <xsl:template match="businessDetail" mode="businessForm">
    <xsl:variable name="be" select="businessEntity[1]"/>
    <h1>
      <xsl:choose>
        <xsl:when test="$BusinessForm = 'viewNewForm'">New business</xsl:when>
        <xsl:otherwise>Edit business</xsl:otherwise>
      </xsl:choose>
    </h1>
    <form method="post" action="BusinessEntityFormSubmit.adm">
      <table>
        <tr><td>Name</td><td><input type="text" name="businessName" size="60" value="{$be/name[1]}"/></td></tr>
        <tr><td>Description</td><td><input type="text" name="businessDescription" size="60" value="{$be/description[1]}"/></td></tr>
      </table>
      <p><input type="submit" value="Save"/><xsl:text> </xsl:text><a href="BusinessEntityFormCancel.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <!-- A business with its contacts, discovery URLs, identifiers, categories and services. -->
  <xsl:template match="businessDetail" mode="businessPage">
    <xsl:variable name="be" select="businessEntity[1]"/>
    <h1>Business <xsl:value-of select="$be/name[1]"/></h1>
    <xsl:if test="$status = 'published'"><p><strong>The business has been published.</strong></p></xsl:if>
    <table>
      <tr><td>Name</td><td><xsl:value-of select="$be/name[1]"/></td></tr>
      <tr><td>Description</td><td><xsl:value-of select="$be/description[1]"/></td></tr>
      <tr><td>Business key</td><td><xsl:call-template name="keyOrNew"><xsl:with-param name="key" select="$be/@businessKey"/></xsl:call-template></td></tr>
    </table>
    <p>
      <a href="BusinessEntityDisplayForm.adm">Edit the name and description</a>
      <xsl:if test="$canPublish = 'true'"> | <a href="BusinessEntityPublish.adm">Publish</a></xsl:if>
      | <a href="BackToAdminister.adm">Back to administer</a>
    </p>

    <h2>Contacts</h2>
    <xsl:choose>
      <xsl:when test="$be/contacts/contact">
        <table border="1" cellpadding="3">
          <tr><th>Name</th><th>Use type</th><th>Description</th><th>Email</th><th>Phone</th><th>Address</th><th></th></tr>
          <xsl:for-each select="$be/contacts/contact">
            <tr>
              <td><xsl:value-of select="personName"/></td>
              <td><xsl:value-of select="@useType"/></td>
              <td><xsl:value-of select="description[1]"/></td>
              <td><xsl:for-each select="email"><xsl:call-template name="valueAndUse"/></xsl:for-each></td>
              <td><xsl:for-each select="phone"><xsl:call-template name="valueAndUse"/></xsl:for-each></td>
              <td>
                <xsl:for-each select="address">
                  <xsl:for-each select="addressLine[. != '']"><xsl:value-of select="."/><br/></xsl:for-each>
                  <xsl:if test="@useType != ''">(<xsl:value-of select="@useType"/>)<br/></xsl:if>
                </xsl:for-each>
              </td>
              <td>
                <a href="BusinessEntityEditContact.adm?index={position() - 1}">Edit</a>
                <xsl:text> </xsl:text>
                <a href="BusinessEntityRemoveContact.adm?index={position() - 1}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BusinessEntityAddContact.adm">Add a contact</a></p>

    <h2>Discovery URLs</h2>
    <xsl:choose>
      <xsl:when test="$be/discoveryURLs/discoveryURL">
        <table border="1" cellpadding="3">
          <tr><th>URL</th><th>Use type</th><th></th></tr>
          <xsl:for-each select="$be/discoveryURLs/discoveryURL">
            <tr>
              <td><xsl:value-of select="."/></td>
              <td><xsl:value-of select="@useType"/></td>
              <td>
                <a href="BusinessEntityEditDiscoveryURL.adm?index={position() - 1}">Edit</a>
                <xsl:text> </xsl:text>
                <a href="BusinessEntityRemoveDiscoveryURL.adm?index={position() - 1}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BusinessEntityAddDiscoveryURL.adm">Add a discovery URL</a></p>

    <h2>Identifiers</h2>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="refs" select="$be/identifierBag/keyedReference"/>
      <xsl:with-param name="remove" select="'BusinessEntityRemoveIdentifier.adm'"/>
    </xsl:call-template>
    <p><a href="BusinessEntityAddIdentifier.adm">Add an identifier</a></p>

    <h2>Categories</h2>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="refs" select="$be/categoryBag/keyedReference"/>
      <xsl:with-param name="remove" select="'BusinessEntityRemoveCategory.adm'"/>
    </xsl:call-template>
    <p><a href="BusinessEntityAddCategory.adm">Add a category</a></p>

    <h2>Services</h2>
    <xsl:choose>
      <xsl:when test="$be/businessServices/businessService">
        <table border="1" cellpadding="3">
          <tr><th>Name</th><th>Description</th><th>Binding templates</th><th></th></tr>
          <xsl:for-each select="$be/businessServices/businessService">
            <tr>
              <td><xsl:value-of select="name[1]"/></td>
              <td><xsl:value-of select="description[1]"/></td>
              <td><xsl:for-each select="bindingTemplates/bindingTemplate"><xsl:value-of select="accessPoint"/><br/></xsl:for-each></td>
              <td>
                <a href="BusinessEntityEditBusinessService.adm?index={position() - 1}">Edit</a>
                <xsl:text> </xsl:text>
                <a href="BusinessEntityRemoveBusinessService.adm?index={position() - 1}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BusinessEntityAddBusinessService.adm">Add a service</a></p>
  </xsl:template>

  <!-- A contact: one row per email, phone and address; the buttons add or remove a row. -->
  <xsl:template match="contact" mode="contactForm">
    <h1>
      <xsl:choose>
        <xsl:when test="$EditIndex != ''">Edit contact</xsl:when>
        <xsl:otherwise>New contact</xsl:otherwise>
      </xsl:choose>
    </h1>
    <form method="post" action="ContactFormSubmit.adm">
      <xsl:call-template name="indexField"/>
      <p><input type="submit" value="Save the contact"/><xsl:text> </xsl:text><a href="BackToDisplay.adm">Cancel</a></p>
      <table>
        <tr><td>Person name</td><td><input type="text" name="personName" size="40" value="{personName}"/></td></tr>
        <tr><td>Use type</td><td><input type="text" name="usetype" size="20" value="{@useType}"/></td></tr>
        <tr><td>Description</td><td><input type="text" name="description" size="60" value="{description[1]}"/></td></tr>
      </table>

      <h2>Email addresses</h2>
      <table>
        <tr><th>Email</th><th>Use type</th><th></th></tr>
        <xsl:for-each select="email">
          <tr>
            <td><input type="text" name="email_{position() - 1}" size="40" value="{.}"/></td>
            <td><input type="text" name="emailUsetype_{position() - 1}" size="20" value="{@useType}"/></td>
            <td><input type="submit" value="Remove" formaction="ContactFormRemoveEmail.adm?removeIndex={position() - 1}"/></td>
          </tr>
        </xsl:for-each>
      </table>
      <p><input type="submit" value="Add an email address" formaction="ContactFormAddEmail.adm"/></p>

      <h2>Phone numbers</h2>
      <table>
        <tr><th>Phone</th><th>Use type</th><th></th></tr>
        <xsl:for-each select="phone">
          <tr>
            <td><input type="text" name="phone_{position() - 1}" size="40" value="{.}"/></td>
            <td><input type="text" name="phoneUsetype_{position() - 1}" size="20" value="{@useType}"/></td>
            <td><input type="submit" value="Remove" formaction="ContactFormRemovePhone.adm?removeIndex={position() - 1}"/></td>
          </tr>
        </xsl:for-each>
      </table>
      <p><input type="submit" value="Add a phone number" formaction="ContactFormAddPhone.adm"/></p>

      <h2>Addresses</h2>
      <xsl:for-each select="address">
        <xsl:variable name="n" select="position() - 1"/>
        <table>
          <tr><td>Use type</td><td><input type="text" name="addressUsetype_{$n}" size="20" value="{@useType}"/></td></tr>
          <xsl:call-template name="addressLines">
            <xsl:with-param name="address" select="."/>
            <xsl:with-param name="n" select="$n"/>
          </xsl:call-template>
          <tr><td></td><td><input type="submit" value="Remove this address" formaction="ContactFormRemoveAddress.adm?removeIndex={$n}"/></td></tr>
        </table>
      </xsl:for-each>
      <p><input type="submit" value="Add an address" formaction="ContactFormAddAddress.adm"/></p>

      <p><input type="submit" value="Save the contact"/><xsl:text> </xsl:text><a href="BackToDisplay.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <xsl:template match="discoveryURL" mode="discoveryURLForm">
    <h1>
      <xsl:choose>
        <xsl:when test="$EditIndex != ''">Edit discovery URL</xsl:when>
        <xsl:otherwise>New discovery URL</xsl:otherwise>
      </xsl:choose>
    </h1>
    <form method="post" action="DiscoveryURLFormSubmit.adm">
      <xsl:call-template name="indexField"/>
      <table>
        <tr><td>URL</td><td><input type="text" name="url" size="60" value="{.}"/></td></tr>
        <tr><td>Use type</td><td><input type="text" name="usetype" size="20" value="{@useType}"/></td></tr>
      </table>
      <p><input type="submit" value="Save"/><xsl:text> </xsl:text><a href="BackToDisplay.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <!-- The identifier systems to choose from. -->
  <xsl:template match="tModelDetail" mode="identifierForm">
    <h1>New identifier</h1>
    <xsl:call-template name="keyedReferenceForm">
      <xsl:with-param name="action" select="'IdentifierFormSubmit.adm'"/>
      <xsl:with-param name="label" select="'Identifier system'"/>
    </xsl:call-template>
  </xsl:template>

  <!-- The taxonomies to choose from, or a code picked in the taxonomy browser. -->
  <xsl:template match="tModelDetail" mode="categoryForm">
    <h1>New category</h1>
    <xsl:call-template name="keyedReferenceForm">
      <xsl:with-param name="action" select="'CategoryFormSubmit.adm'"/>
      <xsl:with-param name="label" select="'Taxonomy'"/>
    </xsl:call-template>
    <p>Or pick a category in the <a href="Taxonomy?app=adminView">taxonomy browser</a>.</p>
  </xsl:template>

  <xsl:template match="businessService" mode="addServiceForm">
    <h1>New service</h1>
    <form method="post" action="BusinessServiceFormSubmit.adm">
      <xsl:call-template name="serviceFields"/>
      <p>
        <input type="submit" value="Add the service"/>
        <xsl:text> </xsl:text>
        <input type="submit" value="Continue with categories and bindings" formaction="BusinessServiceFormContinue.adm"/>
        <xsl:text> </xsl:text>
        <a href="BusinessEntityDisplay.adm">Cancel</a>
      </p>
    </form>
  </xsl:template>

  <!-- A service with its categories and binding templates. -->
  <xsl:template match="businessService" mode="servicePage">
    <h1>Service <xsl:value-of select="name[1]"/></h1>
    <form method="post" action="BusinessServiceFormSubmit.adm">
      <xsl:call-template name="serviceFields"/>
      <p><input type="submit" value="Save the service"/> (into the business, which is published from its page)</p>
    </form>
    <p>Service key: <xsl:call-template name="keyOrNew"><xsl:with-param name="key" select="@serviceKey"/></xsl:call-template></p>

    <h2>Categories</h2>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="refs" select="categoryBag/keyedReference"/>
      <xsl:with-param name="remove" select="'BusinessServiceRemoveCategory.adm'"/>
    </xsl:call-template>
    <p><a href="BusinessServiceAddCategory.adm">Add a category</a></p>

    <h2>Binding templates</h2>
    <xsl:choose>
      <xsl:when test="bindingTemplates/bindingTemplate">
        <table border="1" cellpadding="3">
          <tr><th>Access point</th><th>URL type</th><th>Description</th><th>tModel instance infos</th><th></th></tr>
          <xsl:for-each select="bindingTemplates/bindingTemplate">
            <tr>
              <td><xsl:value-of select="accessPoint"/></td>
              <td><xsl:value-of select="accessPoint/@URLType"/></td>
              <td><xsl:value-of select="description[1]"/></td>
              <td><xsl:value-of select="count(tModelInstanceDetails/tModelInstanceInfo)"/></td>
              <td>
                <a href="BusinessServiceEditBindingTemplate.adm?index={position() - 1}">Edit</a>
                <xsl:text> </xsl:text>
                <a href="BusinessServiceRemoveBindingTemplate.adm?index={position() - 1}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BusinessServiceAddBindingTemplate.adm">Add a binding template</a></p>
    <p><a href="BusinessEntityDisplay.adm">Back to the business</a></p>
  </xsl:template>

  <xsl:template match="bindingTemplate" mode="addBindingForm">
    <h1>New binding template</h1>
    <form method="post" action="BindingTemplateFormSubmit.adm">
      <xsl:call-template name="bindingFields"/>
      <p>
        <input type="submit" value="Add the binding template"/>
        <xsl:text> </xsl:text>
        <input type="submit" value="Continue with tModel instance infos" formaction="BindingTemplateFormContinue.adm"/>
        <xsl:text> </xsl:text>
        <a href="BusinessServiceDisplay.adm">Cancel</a>
      </p>
    </form>
  </xsl:template>

  <!-- A binding template with its tModel instance infos. -->
  <xsl:template match="bindingTemplate" mode="bindingPage">
    <h1>Binding template <xsl:value-of select="accessPoint"/></h1>
    <form method="post" action="BindingTemplateFormSubmit.adm">
      <xsl:call-template name="bindingFields"/>
      <p><input type="submit" value="Save the binding template"/> (into the service)</p>
    </form>
    <p>Binding key: <xsl:call-template name="keyOrNew"><xsl:with-param name="key" select="@bindingKey"/></xsl:call-template></p>

    <h2>tModel instance infos</h2>
    <xsl:choose>
      <xsl:when test="tModelInstanceDetails/tModelInstanceInfo">
        <table border="1" cellpadding="3">
          <tr><th>tModel</th><th>Description</th><th>Instance parameters</th><th>Overview URL</th><th></th></tr>
          <xsl:for-each select="tModelInstanceDetails/tModelInstanceInfo">
            <tr>
              <td><xsl:call-template name="tModelName"><xsl:with-param name="key" select="@tModelKey"/></xsl:call-template></td>
              <td><xsl:value-of select="description[1]"/></td>
              <td><xsl:value-of select="instanceDetails/instanceParms"/></td>
              <td><xsl:value-of select="instanceDetails/overviewDoc/overviewURL"/></td>
              <td>
                <a href="BindingTemplateEditTMIInfo.adm?index={position() - 1}">Edit</a>
                <xsl:text> </xsl:text>
                <a href="BindingTemplateRemoveTMIInfo.adm?index={position() - 1}">Remove</a>
              </td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BindingTemplateDisplayTMSearchForm.adm">Add a tModel instance info</a></p>
    <p><a href="BusinessServiceDisplay.adm">Back to the service</a></p>
  </xsl:template>

  <xsl:template match="find_tModel" mode="tModelSearchForm">
    <h1>Find the tModel of a tModel instance info</h1>
    <form method="post" action="BindingTemplateFindTModelForAddTMIInfo.adm">
      <p>
        Name starts with <input type="text" name="txtFind" size="40" value="{name}"/>
        <xsl:text> </xsl:text>
        <input type="submit" value="Find"/>
      </p>
    </form>
    <p><a href="BindingTemplateDisplay.adm">Cancel</a></p>
  </xsl:template>

  <xsl:template match="tModelList" mode="tModelSearchResults">
    <h1>Choose the tModel</h1>
    <xsl:choose>
      <xsl:when test="tModelInfos/tModelInfo">
        <table border="1" cellpadding="3">
          <tr><th>Name</th><th>Key</th></tr>
          <xsl:for-each select="tModelInfos/tModelInfo">
            <tr>
              <td><a href="BindingTemplateAddTMIInfo.adm?sModelKey={@tModelKey}"><xsl:value-of select="name"/></a></td>
              <td><xsl:value-of select="@tModelKey"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>No tModel found.</p></xsl:otherwise>
    </xsl:choose>
    <p><a href="BindingTemplateDisplayTMSearchForm.adm">Find again</a> | <a href="BindingTemplateDisplay.adm">Cancel</a></p>
  </xsl:template>

  <!-- A tModel instance info, with the name of the tModel it refers to. -->
  <xsl:template match="TMIIFormData" mode="tModelInstanceInfoForm">
    <xsl:variable name="info" select="tModelInstanceInfo"/>
    <h1>
      <xsl:choose>
        <xsl:when test="$EditIndex != ''">Edit tModel instance info</xsl:when>
        <xsl:otherwise>New tModel instance info</xsl:otherwise>
      </xsl:choose>
    </h1>
    <p>
      tModel
      <xsl:choose>
        <xsl:when test="tModelDetail/tModel/name"><xsl:value-of select="tModelDetail/tModel/name"/></xsl:when>
        <xsl:otherwise><xsl:call-template name="tModelName"><xsl:with-param name="key" select="$info/@tModelKey"/></xsl:call-template></xsl:otherwise>
      </xsl:choose>
      (<xsl:value-of select="$info/@tModelKey"/>)
    </p>
    <form method="post" action="TMInstanceInfoFormSubmit.adm">
      <input type="hidden" name="sModelKey" value="{$info/@tModelKey}"/>
      <xsl:call-template name="indexField"/>
      <table>
        <tr><td>Description</td><td><input type="text" name="specDesc" size="60" value="{$info/description[1]}"/></td></tr>
        <tr><td>Instance parameters</td><td><input type="text" name="sInstParams" size="60" value="{$info/instanceDetails/instanceParms}"/></td></tr>
        <tr><td>Instance description</td><td><input type="text" name="sInstDesc" size="60" value="{$info/instanceDetails/description[1]}"/></td></tr>
        <tr><td>Overview URL</td><td><input type="text" name="sOverURL" size="60" value="{$info/instanceDetails/overviewDoc/overviewURL}"/></td></tr>
        <tr><td>Overview description</td><td><input type="text" name="sOverDesc" size="60" value="{$info/instanceDetails/overviewDoc/description[1]}"/></td></tr>
      </table>
      <p><input type="submit" value="Save"/><xsl:text> </xsl:text><a href="BackToDisplay.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <!-- The name, description and overview document of a new or a saved tModel. -->
  <xsl:template match="tModelDetail" mode="tModelForm">
    <xsl:variable name="tm" select="tModel[1]"/>
    <h1>
      <xsl:choose>
        <xsl:when test="$tModelForm = 'viewNewForm'">New tModel</xsl:when>
        <xsl:otherwise>Edit tModel</xsl:otherwise>
      </xsl:choose>
    </h1>
    <form method="post" action="TModelFormSubmit.adm">
      <table>
        <tr><td>Name</td><td><input type="text" name="modelName" size="60" value="{$tm/name}"/></td></tr>
        <tr><td>Description</td><td><input type="text" name="modelDesc" size="60" value="{$tm/description[1]}"/></td></tr>
        <tr><td>Overview URL</td><td><input type="text" name="overviewDoc" size="60" value="{$tm/overviewDoc/overviewURL}"/></td></tr>
        <tr><td>Overview description</td><td><input type="text" name="overviewDesc" size="60" value="{$tm/overviewDoc/description[1]}"/></td></tr>
      </table>
      <p><input type="submit" value="Save"/><xsl:text> </xsl:text><a href="TModelFormCancel.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <!-- A tModel with its categories and identifiers. -->
  <xsl:template match="tModelDetail" mode="tModelPage">
    <xsl:variable name="tm" select="tModel[1]"/>
    <h1>tModel <xsl:value-of select="$tm/name"/></h1>
    <xsl:if test="$status = 'published'"><p><strong>The tModel has been published.</strong></p></xsl:if>
    <table>
      <tr><td>Name</td><td><xsl:value-of select="$tm/name"/></td></tr>
      <tr><td>Description</td><td><xsl:value-of select="$tm/description[1]"/></td></tr>
      <tr><td>Overview URL</td><td><xsl:value-of select="$tm/overviewDoc/overviewURL"/></td></tr>
      <tr><td>Overview description</td><td><xsl:value-of select="$tm/overviewDoc/description[1]"/></td></tr>
      <tr><td>tModel key</td><td><xsl:call-template name="keyOrNew"><xsl:with-param name="key" select="$tm/@tModelKey"/></xsl:call-template></td></tr>
    </table>
    <p>
      <a href="TModelDisplayForm.adm">Edit the name, description and overview</a>
      <xsl:if test="$canPublish = 'true'"> | <a href="TModelPublish.adm">Publish</a></xsl:if>
      | <a href="BackToAdminister.adm">Back to administer</a>
    </p>

    <h2>Categories</h2>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="refs" select="$tm/categoryBag/keyedReference"/>
      <xsl:with-param name="remove" select="'TModelRemoveCategory.adm'"/>
    </xsl:call-template>
    <p><a href="TModelAddCategory.adm">Add a category</a></p>

    <h2>Identifiers</h2>
    <xsl:call-template name="keyedReferences">
      <xsl:with-param name="refs" select="$tm/identifierBag/keyedReference"/>
      <xsl:with-param name="remove" select="'TModelRemoveIdentifier.adm'"/>
    </xsl:call-template>
    <p><a href="TModelAddIdentifier.adm">Add an identifier</a></p>
  </xsl:template>

  <!-- Asks before a business or a tModel is deleted from the registry. -->
  <xsl:template match="/*" mode="confirmRemove">
    <xsl:choose>
      <xsl:when test="self::tModelDetail">
        <h1>Remove tModel <xsl:value-of select="tModel[1]/name"/></h1>
        <p>Remove the tModel <xsl:value-of select="tModel[1]/name"/> (<xsl:value-of select="tModel[1]/@tModelKey"/>) from the registry?</p>
        <form method="post" action="TModelRemoveConfirm.adm">
          <p><input type="submit" value="Remove"/><xsl:text> </xsl:text><a href="BackToAdminister.adm">Cancel</a></p>
        </form>
      </xsl:when>
      <xsl:otherwise>
        <h1>Remove business <xsl:value-of select="businessEntity[1]/name[1]"/></h1>
        <p>Remove the business <xsl:value-of select="businessEntity[1]/name[1]"/> (<xsl:value-of select="businessEntity[1]/@businessKey"/>) and all its services from the registry?</p>
        <form method="post" action="BusinessEntityRemoveConfirm.adm">
          <p><input type="submit" value="Remove"/><xsl:text> </xsl:text><a href="BackToAdminister.adm">Cancel</a></p>
        </form>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="dispositionReport" mode="removed">
    <h1>Removed</h1>
    <p><strong>It has been removed from the registry: <xsl:value-of select="result/errInfo"/></strong></p>
    <p><a href="BackToAdminister.adm">Back to administer</a></p>
  </xsl:template>

  <!-- ============================================================== parts of views -->

  <!-- The text of an email or a phone, with its use type. -->
  <xsl:template name="valueAndUse">
    <xsl:value-of select="."/>
    <xsl:if test="@useType != ''"> (<xsl:value-of select="@useType"/>)</xsl:if>
    <br/>
  </xsl:template>

  <!-- A key, or a note that the object is not saved yet. -->
  <xsl:template name="keyOrNew">
    <xsl:param name="key"/>
    <xsl:choose>
      <xsl:when test="string($key) != ''"><xsl:value-of select="$key"/></xsl:when>
      <xsl:otherwise>(new: not published yet)</xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- The index of the object edited, sent back with the form. -->
  <xsl:template name="indexField">
    <xsl:if test="$EditIndex != ''"><input type="hidden" name="index" value="{$EditIndex}"/></xsl:if>
  </xsl:template>

  <!-- Identifiers or categories, each with a link that removes it. -->
  <xsl:template name="keyedReferences">
    <xsl:param name="refs"/>
    <xsl:param name="remove"/>
    <xsl:choose>
      <xsl:when test="$refs">
        <table border="1" cellpadding="3">
          <tr><th>tModel</th><th>Key name</th><th>Key value</th><th></th></tr>
          <xsl:for-each select="$refs">
            <tr>
              <td><xsl:call-template name="tModelName"><xsl:with-param name="key" select="@tModelKey"/></xsl:call-template></td>
              <td><xsl:value-of select="@keyName"/></td>
              <td><xsl:value-of select="@keyValue"/></td>
              <td><a href="{$remove}?index={position() - 1}">Remove</a></td>
            </tr>
          </xsl:for-each>
        </table>
      </xsl:when>
      <xsl:otherwise><p>None.</p></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- The form of an identifier or a category: one of the tModels of the detail, a name, a value. -->
  <xsl:template name="keyedReferenceForm">
    <xsl:param name="action"/>
    <xsl:param name="label"/>
    <form method="post" action="{$action}">
      <table>
        <tr>
          <td><xsl:value-of select="$label"/></td>
          <td>
            <select name="tmodelname">
              <xsl:for-each select="tModel">
                <option value="{name}"><xsl:value-of select="name"/></option>
              </xsl:for-each>
            </select>
          </td>
        </tr>
        <tr><td>Key name</td><td><input type="text" name="name" size="40"/></td></tr>
        <tr><td>Key value</td><td><input type="text" name="value" size="40"/></td></tr>
      </table>
      <p><input type="submit" value="Add"/><xsl:text> </xsl:text><a href="BackToDisplay.adm">Cancel</a></p>
    </form>
  </xsl:template>

  <!-- The five lines of address $n, named addressLine0_$n to addressLine4_$n. -->
  <xsl:template name="addressLines">
    <xsl:param name="address"/>
    <xsl:param name="n"/>
    <xsl:param name="line" select="0"/>
    <tr>
      <td>Line <xsl:value-of select="$line + 1"/></td>
      <td><input type="text" name="addressLine{$line}_{$n}" size="40" value="{$address/addressLine[$line + 1]}"/></td>
    </tr>
    <xsl:if test="$line &lt; 4">
      <xsl:call-template name="addressLines">
        <xsl:with-param name="address" select="$address"/>
        <xsl:with-param name="n" select="$n"/>
        <xsl:with-param name="line" select="$line + 1"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>

  <!-- The name and description of a service (the form of the context businessService). -->
  <xsl:template name="serviceFields">
    <table>
      <tr><td>Name</td><td><input type="text" name="serviceName" size="60" value="{name[1]}"/></td></tr>
      <tr><td>Description</td><td><input type="text" name="serviceDescription" size="60" value="{description[1]}"/></td></tr>
    </table>
  </xsl:template>

  <!-- The access point and description of a binding template (the context bindingTemplate). -->
  <xsl:template name="bindingFields">
    <xsl:variable name="type">
      <xsl:choose>
        <xsl:when test="accessPoint/@URLType"><xsl:value-of select="accessPoint/@URLType"/></xsl:when>
        <xsl:otherwise>http</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <table>
      <tr><td>Access point</td><td><input type="text" name="accessURL" size="60" value="{accessPoint}"/></td></tr>
      <tr>
        <td>URL type</td>
        <td>
          <select name="accessURLtype">
            <xsl:call-template name="urlTypeOptions">
              <xsl:with-param name="selected" select="$type"/>
            </xsl:call-template>
          </select>
        </td>
      </tr>
      <tr><td>Description</td><td><input type="text" name="bindingDesc" size="60" value="{description[1]}"/></td></tr>
    </table>
  </xsl:template>

  <!-- One option per URLType value of UDDI v2. -->
  <xsl:template name="urlTypeOptions">
    <xsl:param name="selected"/>
    <xsl:param name="types" select="'mailto http https ftp fax phone other '"/>
    <xsl:if test="$types != ''">
      <xsl:variable name="type" select="substring-before($types, ' ')"/>
      <option value="{$type}">
        <xsl:if test="$type = $selected"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if>
        <xsl:value-of select="$type"/>
      </option>
      <xsl:call-template name="urlTypeOptions">
        <xsl:with-param name="selected" select="$selected"/>
        <xsl:with-param name="types" select="substring-after($types, ' ')"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>

</xsl:stylesheet>
