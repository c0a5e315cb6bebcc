<?xml version="1.0" encoding="UTF-8"?>
<!-- The taxonomy browser (/Taxonomy). The input is an empty element naming the page: TaxonomyList,
     ISO3166Taxonomy, NAICSTaxonomy, UNSPSC31Taxonomy or UDDITypesTaxonomy. The codes come from the
     data files beside this stylesheet. Each code has a Pick button, which adds it to the category
     search bag (navigation categorySearch) or to the object edited in the admin pages (adminView).
     The transformer keeps its parameters between requests and the servlet caches each page by its
     deepest code, page and country, so every link into a paged taxonomy carries its page, and a
     page shows only what those name. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:param name="navigation"/>
  <xsl:param name="classification"/>
  <xsl:param name="tmodelname"/>
  <xsl:param name="PageNO"/>
  <xsl:param name="nores"/>
  <xsl:param name="code1"/>
  <xsl:param name="code2"/>
  <xsl:param name="code3"/>
  <xsl:param name="code4"/>
  <xsl:param name="country"/>

  <xsl:variable name="list" select="concat('Taxonomy?app=', $navigation)"/>
  <xsl:variable name="base" select="concat($list, '&amp;action=', $classification)"/>

  <!-- The deepest code given: the codes under it are shown. -->
  <xsl:variable name="deepest">
    <xsl:choose>
      <xsl:when test="$code4 != ''"><xsl:value-of select="$code4"/></xsl:when>
      <xsl:when test="$code3 != ''"><xsl:value-of select="$code3"/></xsl:when>
      <xsl:when test="$code2 != ''"><xsl:value-of select="$code2"/></xsl:when>
      <xsl:otherwise><xsl:value-of select="$code1"/></xsl:otherwise>
    </xsl:choose>
  </xsl:variable>

  <!-- The page number, the first page when none is given. -->
  <xsl:variable name="page">
    <xsl:choose>
      <xsl:when test="number($PageNO) &gt;= 1"><xsl:value-of select="floor($PageNO)"/></xsl:when>
      <xsl:otherwise>1</xsl:otherwise>
    </xsl:choose>
  </xsl:variable>

  <xsl:template match="/">
    <html>
      <head><title>UDDI registry - taxonomies</title></head>
      <body>
        <h1>UDDI registry</h1>
        <p>
          <xsl:if test="$navigation != 'adminView'"><a href="CategorySearch">Category search</a> | </xsl:if>
          <a href="{$list}">Taxonomies</a>
        </p>
        <xsl:apply-templates/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="TaxonomyList">
    <h2>Taxonomies</h2>
    <table>
      <tr><th>Taxonomy</th><th>tModel</th></tr>
      <tr><td><a href="{$list}&amp;action=ISO3166&amp;page=1">ISO 3166 countries</a></td><td>iso-ch:3166:1999</td></tr>
      <tr><td><a href="{$list}&amp;action=NAICS">NAICS industries (1997)</a></td><td>ntis-gov:naics:1997</td></tr>
      <tr><td><a href="{$list}&amp;action=UNSPSC31&amp;page=1">UNSPSC 3.1 products and services</a></td><td>unspsc-org:unspsc:3-1</td></tr>
      <tr><td><a href="{$list}&amp;action=UDDITYPES">UDDI types</a></td><td>uddi-org:types</td></tr>
    </table>
  </xsl:template>

  <xsl:template match="ISO3166Taxonomy">
    <xsl:variable name="countries" select="document('iso3166.xml')/countries/country"/>
    <h2>ISO 3166 countries (<xsl:value-of select="$tmodelname"/>)</h2>
    <xsl:choose>
      <xsl:when test="$country = ''">
        <xsl:call-template name="page">
          <xsl:with-param name="rows" select="$countries"/>
          <xsl:with-param name="size" select="60"/>
        </xsl:call-template>
      </xsl:when>
      <xsl:otherwise>
        <xsl:variable name="at" select="$countries[@code = translate($country, 'abcdefghijklmnopqrstuvwxyz', 'ABCDEFGHIJKLMNOPQRSTUVWXYZ')]"/>
        <p><a href="{$base}&amp;page={ceiling((count($at/preceding-sibling::country) + 1) div 60)}">All countries</a></p>
        <xsl:call-template name="table">
          <xsl:with-param name="rows" select="$at"/>
        </xsl:call-template>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="NAICSTaxonomy">
    <h2>NAICS industries (<xsl:value-of select="$tmodelname"/>)</h2>
    <xsl:call-template name="codes">
      <xsl:with-param name="top" select="document('naics.xml')/naics/code"/>
      <xsl:with-param name="label">Sectors</xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="UNSPSC31Taxonomy">
    <h2>UNSPSC 3.1 products and services (<xsl:value-of select="$tmodelname"/>)</h2>
    <xsl:call-template name="codes">
      <xsl:with-param name="top" select="document('unspsc.xml')/unspsc/code"/>
      <xsl:with-param name="size" select="20"/>
      <xsl:with-param name="label">Segments</xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="UDDITypesTaxonomy">
    <h2>UDDI types (<xsl:value-of select="$tmodelname"/>)</h2>
    <xsl:call-template name="table">
      <xsl:with-param name="rows" select="document('udditypes.xml')/types/code"/>
    </xsl:call-template>
  </xsl:template>

  <!-- The top codes (size a page, when size is given), or the path down to the deepest code
       given and the codes under it, or that code alone when nothing is under it. -->
  <xsl:template name="codes">
    <xsl:param name="top"/>
    <xsl:param name="size"/>
    <xsl:param name="label"/>
    <xsl:variable name="at" select="$top/descendant-or-self::code[@value = $deepest]"/>
    <xsl:choose>
      <xsl:when test="$deepest = '' and $size">
        <xsl:call-template name="page">
          <xsl:with-param name="rows" select="$top"/>
          <xsl:with-param name="size" select="$size"/>
        </xsl:call-template>
      </xsl:when>
      <xsl:when test="$deepest = ''">
        <xsl:call-template name="table">
          <xsl:with-param name="rows" select="$top"/>
        </xsl:call-template>
      </xsl:when>
      <xsl:otherwise>
        <p>
          <a>
            <xsl:attribute name="href">
              <xsl:value-of select="$base"/>
              <xsl:for-each select="($top[1] | $at)[last()]"><xsl:call-template name="segmentPage"/></xsl:for-each>
            </xsl:attribute>
            <xsl:value-of select="$label"/>
          </a>
          <xsl:for-each select="$at/ancestor-or-self::code">
            <xsl:text> &gt; </xsl:text>
            <xsl:choose>
              <xsl:when test="position() = last()"><xsl:value-of select="concat(@value, ' ', @name)"/></xsl:when>
              <xsl:otherwise>
                <a><xsl:attribute name="href"><xsl:call-template name="href"/></xsl:attribute><xsl:value-of select="concat(@value, ' ', @name)"/></a>
              </xsl:otherwise>
            </xsl:choose>
          </xsl:for-each>
        </p>
        <xsl:call-template name="table">
          <xsl:with-param name="rows" select="$at/code | $at[not(code)]"/>
        </xsl:call-template>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- One page of the rows, size a page, between links to all the pages. -->
  <xsl:template name="page">
    <xsl:param name="rows"/>
    <xsl:param name="size"/>
    <xsl:variable name="offset">
      <xsl:choose>
        <xsl:when test="number($PageNO) &gt;= 1 and number($nores) &gt;= 0"><xsl:value-of select="$nores"/></xsl:when>
        <xsl:otherwise><xsl:value-of select="($page - 1) * $size"/></xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:variable name="pages">
      <p>
        <xsl:text>Page</xsl:text>
        <xsl:for-each select="$rows[position() &lt;= ceiling(count($rows) div $size)]">
          <xsl:text> </xsl:text>
          <xsl:choose>
            <xsl:when test="position() = $page"><b><xsl:value-of select="position()"/></b></xsl:when>
            <xsl:otherwise><a href="{$base}&amp;page={position()}"><xsl:value-of select="position()"/></a></xsl:otherwise>
          </xsl:choose>
        </xsl:for-each>
      </p>
    </xsl:variable>
    <xsl:copy-of select="$pages"/>
    <xsl:call-template name="table">
      <xsl:with-param name="rows" select="$rows[position() &gt; $offset and position() &lt;= $offset + $size]"/>
    </xsl:call-template>
    <xsl:copy-of select="$pages"/>
  </xsl:template>

  <xsl:template name="table">
    <xsl:param name="rows"/>
    <xsl:choose>
      <xsl:when test="$rows">
        <table>
          <tr><th>Code</th><th>Name</th><th></th></tr>
          <xsl:apply-templates select="$rows"/>
        </table>
      </xsl:when>
      <xsl:otherwise><p>No codes found.</p></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="country">
    <tr>
      <td><xsl:value-of select="@code"/></td>
      <td><a href="{$base}&amp;page={ceiling((count(preceding-sibling::country) + 1) div 60)}&amp;country={@code}"><xsl:value-of select="."/></a></td>
      <td>
        <xsl:call-template name="pick">
          <xsl:with-param name="value" select="@code"/>
          <xsl:with-param name="name" select="."/>
        </xsl:call-template>
      </td>
    </tr>
  </xsl:template>

  <!-- A code links to the codes under it; one with nothing under it can only be picked. -->
  <xsl:template match="code">
    <tr>
      <td>
        <xsl:choose>
          <xsl:when test="code">
            <a><xsl:attribute name="href"><xsl:call-template name="href"/></xsl:attribute><xsl:value-of select="@value"/></a>
          </xsl:when>
          <xsl:otherwise><xsl:value-of select="@value"/></xsl:otherwise>
        </xsl:choose>
      </td>
      <td><xsl:value-of select="@name"/></td>
      <td><xsl:call-template name="pick"/></td>
    </tr>
  </xsl:template>

  <!-- The link to the codes under the current code: code1 to codeN are the codes down to it. -->
  <xsl:template name="href">
    <xsl:value-of select="$base"/>
    <xsl:call-template name="segmentPage"/>
    <xsl:for-each select="ancestor-or-self::code">
      <xsl:text>&amp;code</xsl:text>
      <xsl:value-of select="concat(position(), '=', @value)"/>
    </xsl:for-each>
  </xsl:template>

  <!-- In UNSPSC 3.1, the page parameter of the page of the current code's segment. -->
  <xsl:template name="segmentPage">
    <xsl:if test="$classification = 'UNSPSC31'">
      <xsl:text>&amp;page=</xsl:text>
      <xsl:value-of select="ceiling((count(ancestor-or-self::code[last()]/preceding-sibling::code) + 1) div 20)"/>
    </xsl:if>
  </xsl:template>

  <!-- The Pick button of a code: a form that the browser sends with the code, to the category
       search (its bag) or to the admin category form. -->
  <xsl:template name="pick">
    <xsl:param name="value" select="@value"/>
    <xsl:param name="name" select="@name"/>
    <xsl:choose>
      <xsl:when test="$navigation = 'adminView'">
        <form method="post" action="CategoryFormSubmit.adm">
          <input type="hidden" name="tmodelname" value="{$tmodelname}"/>
          <input type="hidden" name="name" value="{$name}"/>
          <input type="hidden" name="value" value="{$value}"/>
          <input type="submit" value="Pick"/>
        </form>
      </xsl:when>
      <xsl:otherwise>
        <form method="get" action="CategorySearch">
          <input type="hidden" name="actionType" value="add"/>
          <input type="hidden" name="searchType" value="{$classification}"/>
          <input type="hidden" name="keyName" value="{$name}"/>
          <input type="hidden" name="keyValue" value="{$value}"/>
          <input type="submit" value="Pick"/>
        </form>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
