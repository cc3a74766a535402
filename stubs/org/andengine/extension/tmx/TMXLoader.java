// Stand-in for AndEngine's TMX extension TMXLoader: parses the map XML (DOM); tile data is not decoded.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {
    private final AssetManager mAssetManager;

    public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        // The texture and buffer managers are dropped, so no tilesets or textures are loaded,
        // which AndEngine's loader does for each tileset entry of the map.
        mAssetManager = pAssetManager;
    }

    public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            if (!"map".equals(map.getTagName())) {
                throw new IllegalArgumentException("Not a TMX map: <" + map.getTagName() + ">");
            }
            final int tileWidth = intAttr(map, "tilewidth");
            final int tileHeight = intAttr(map, "tileheight");
            final TMXTiledMap tiledMap = new TMXTiledMap(intAttr(map, "width"), intAttr(map, "height"), tileWidth,
                    tileHeight);
            for (final Element layer : children(map, "layer")) {
                tiledMap.getTMXLayers().add(new TMXLayer(layer.getAttribute("name"), intAttr(layer, "width"),
                        intAttr(layer, "height"), tileWidth, tileHeight));
            }
            for (final Element group : children(map, "objectgroup")) {
                final TMXObjectGroup objectGroup = new TMXObjectGroup(group.getAttribute("name"));
                for (final Element property : properties(group)) {
                    objectGroup.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(
                            property.getAttribute("name"), property.getAttribute("value"), property.getAttribute("type")));
                }
                for (final Element object : children(group, "object")) {
                    final TMXObject tmxObject = new TMXObject(object.getAttribute("name"), object.getAttribute("type"),
                            intAttr(object, "x"), intAttr(object, "y"), intAttr(object, "width"), intAttr(object, "height"));
                    for (final Element property : properties(object)) {
                        tmxObject.getTMXObjectProperties().add(new TMXObjectProperty(property.getAttribute("name"),
                                property.getAttribute("value"), property.getAttribute("type")));
                    }
                    objectGroup.getTMXObjects().add(tmxObject);
                }
                tiledMap.getTMXObjectGroups().add(objectGroup);
            }
            return tiledMap;
        } catch (final Exception e) {
            throw new TMXLoadException(e);
        }
    }

    // Tiled writes coordinates as decimals at times; a missing attribute is 0.
    private static int intAttr(final Element pElement, final String pName) {
        final String value = pElement.getAttribute(pName);
        // AndEngine's loader parses these attributes as whole integers, so it fails on a decimal
        // or a missing required value where this stub rounds or gives 0.
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }

    private static List<Element> properties(final Element pElement) {
        final List<Element> result = new ArrayList<Element>();
        for (final Element properties : children(pElement, "properties")) {
            result.addAll(children(properties, "property"));
        }
        return result;
    }

    private static List<Element> children(final Element pElement, final String pTagName) {
        final List<Element> result = new ArrayList<Element>();
        for (Node node = pElement.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && pTagName.equals(((Element) node).getTagName())) {
                result.add((Element) node);
            }
        }
        return result;
    }
}
