/*
 * Empty resource contract exposed through the resource property of IMfShopProvider.
 */
package net.vellarex.club.commonmfshop.provider

interface IResource {
}
