<?xml version="1.0" encoding="UTF-8"?>
<!-- Templates shared by the search and admin stylesheets. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <!-- The name of one of the canonical tModels, or the key itself for any other tModel. -->
  <xsl:template name="tModelName">
    <xsl:param name="key"/>
    <xsl:variable name="k" select="translate($key, 'abcdefghijklmnopqrstuvwxyz', 'ABCDEFGHIJKLMNOPQRSTUVWXYZ')"/>
    <xsl:choose>
      <xsl:when test="$k = 'UUID:C1ACF26D-9672-4404-9D70-39B756E62AB4'">uddi-org:types</xsl:when>
      <xsl:when test="$k = 'UUID:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2'">ntis-gov:naics:1997</xsl:when>
      <xsl:when test="$k = 'UUID:DB77450D-9FA8-45D4-A7BC-04411D14E384'">unspsc-org:unspsc:3-1</xsl:when>
      <xsl:when test="$k = 'UUID:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88'">iso-ch:3166:1999</xsl:when>
      <xsl:when test="$k = 'UUID:8609C81E-EE1F-4D5A-B202-3EB13AD01823'">dnb-com:D-U-N-S</xsl:when>
      <xsl:when test="$k = 'UUID:B1B1BAF5-2329-43E6-AE13-BA8E97195039'">thomasregister-com:supplierID</xsl:when>
      <xsl:otherwise><xsl:value-of select="$key"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

</xsl:stylesheet>
